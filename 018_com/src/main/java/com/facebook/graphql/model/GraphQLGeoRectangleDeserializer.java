/*
 * Lets a generic JSON deserializer fill a GraphQLGeoRectangle by mapping each JSON property name
 * to a reflected field of the generated base class. The static block runs once, when the class
 * loads: it registers an instance in the global cache, then builds the name table. getField looks
 * in that table first and otherwise asks the superclass.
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

public class GraphQLGeoRectangleDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;
  static {
    // The cache entry is created while this static block is still running, so its constructor's
    // init call comes before jsonFields is assigned.
    GlobalAutoGenDeserializerCache.register(GraphQLGeoRectangle.class, new GraphQLGeoRectangleDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // getDeclaredField sees only fields declared on GeneratedGraphQLGeoRectangle itself. If a
      // field is renamed, NoSuchFieldException is wrapped unchecked by Throwables.propagate and
      // class initialization fails.
      fields.put("east", FbJsonField.jsonField(GeneratedGraphQLGeoRectangle.class.getDeclaredField("east")));
      fields.put("north", FbJsonField.jsonField(GeneratedGraphQLGeoRectangle.class.getDeclaredField("north")));
      fields.put("south", FbJsonField.jsonField(GeneratedGraphQLGeoRectangle.class.getDeclaredField("south")));
      fields.put("west", FbJsonField.jsonField(GeneratedGraphQLGeoRectangle.class.getDeclaredField("west")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // The table is shared by every instance and returned to callers, so it is wrapped to block
    // changes.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A name such as "north" resolves from the local table; any name not listed there is left to
    // FbJsonDeserializer.getField.
    FbJsonField jsonField = jsonFields.get(fieldName);
    if (jsonField == null) {
      jsonField = super.getField(fieldName);
    }
    return jsonField;
  }

  /**
   * Builds a new set each call, the union of the four local names and the superclass set; a null
   * superclass set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFieldsSet = Sets.newHashSet();
    allFieldsSet.addAll(jsonFields.keySet());

    Set<String> cachedFields = FbJsonDeserializer.getJsonFields();
    if (cachedFields != null) {
      allFieldsSet.addAll(cachedFields);
    }
    return allFieldsSet;
  }

  public GraphQLGeoRectangleDeserializer() {
    init(GraphQLGeoRectangle.class);
  }
}
