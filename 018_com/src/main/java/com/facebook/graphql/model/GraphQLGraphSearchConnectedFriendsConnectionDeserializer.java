/*
 * Lets a generic JSON deserializer fill a GraphQLGraphSearchConnectedFriendsConnection by mapping
 * its two property names to the model's private fields. The static block runs once, when the class
 * loads: it registers an instance in the global cache, then builds an unmodifiable name table. The
 * model's getJsonFields returns this same table.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLGraphSearchConnectedFriendsConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;
  static {
    // The cache entry is created while this static block is still running, so its constructor's
    // init call comes before jsonFields is assigned.
    GlobalAutoGenDeserializerCache.register(GraphQLGraphSearchConnectedFriendsConnection.class, new GraphQLGraphSearchConnectedFriendsConnectionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // The reflected fields are declared directly on the model class; a rename there throws
      // during class initialization, wrapped by Throwables.propagate.
      fields.put("count", FbJsonField.jsonField(GraphQLGraphSearchConnectedFriendsConnection.class.getDeclaredField("count")));
      // Passing the edge class as the element type lets each item in the JSON array be read as a
      // GraphQLGraphSearchConnectedFriendsEdge.
      fields.put("edges", FbJsonField.jsonField(GraphQLGraphSearchConnectedFriendsConnection.class.getDeclaredField("edges"), GraphQLGraphSearchConnectedFriendsEdge.class));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // "count" and "edges" resolve here; any other name is left to the superclass.
    FbJsonField jsonField = jsonFields.get(fieldName);
    if (jsonField == null) {
      jsonField = super.getField(fieldName);
    }
    return jsonField;
  }

  public static Set<String> getJsonFields() {
    // Returns a new set each call, holding both local names plus the superclass names when that
    // set is not null.
    Set<String> allFieldsSet = Sets.newHashSet();
    allFieldsSet.addAll(jsonFields.keySet());

    Set<String> cachedFields = FbJsonDeserializer.getJsonFields();
    if (cachedFields != null) {
      allFieldsSet.addAll(cachedFields);
    }
    return allFieldsSet;
  }

  public GraphQLGraphSearchConnectedFriendsConnectionDeserializer() {
    init(GraphQLGraphSearchConnectedFriendsConnection.class);
  }
}
