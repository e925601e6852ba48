/*
 * Holds the one-entry JSON field table for GraphQLPageVisitsConnection and registers a
 * deserializer instance in GlobalAutoGenDeserializerCache when the class is initialized. Keys not
 * in the table go to the parent deserializer.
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

public class GraphQLPageVisitsConnectionDeserializer extends FbJsonDeserializer {
  // Registers this deserializer in the global cache.
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPageVisitsConnection.class, new GraphQLPageVisitsConnectionDeserializer());
  }

  public static final Map<String, FbJsonField> fields;

  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // If the model's count field were renamed, getDeclaredField would throw and
      // Throwables.propagate would make class initialization fail. The table entry and the field
      // must therefore change together.
      map.put("count", FbJsonField.jsonField(GraphQLPageVisitsConnection.class.getDeclaredField("count")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fields = Collections.unmodifiableMap(map);
  }
  @Override
  public FbJsonField getField(String jsonField) {
    FbJsonField field = fields.get(jsonField);
    return field == null ? super.getField(jsonField) : field;
  }

  public static Set<String> getJsonFields() {
    // Returns a new set holding count plus whatever keys the parent reports, if any.
    Set<String> fieldsSet = Sets.newHashSet();
    fieldsSet.addAll(fields.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fieldsSet.addAll(parentFields);
    }
    return fieldsSet;
  }

  public GraphQLPageVisitsConnectionDeserializer() {
    init(GraphQLPageVisitsConnection.class);
  }
}
