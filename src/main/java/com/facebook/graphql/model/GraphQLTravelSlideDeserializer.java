/*
 * Reads JSON into GraphQLTravelSlide by looking keys up in a table of eight reflected fields of
 * GeneratedGraphQLTravelSlide, and sends unlisted keys to the base FbJsonDeserializer. The static
 * block puts the instance in the cache first and then builds the table. Its static map is named
 * jsonFieldMap, unlike the jsonFields of the other deserializers here.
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

/**
 * Maps the JSON keys of GraphQLTravelSlide to the fields of GeneratedGraphQLTravelSlide. Loading the class registers one
 * shared instance.
 */
public class GraphQLTravelSlideDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTravelSlide.class, new GraphQLTravelSlideDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // actors is the only entry that also gives jsonField a class, GraphQLActor.
      fields.put("actors", FbJsonField.jsonField(GeneratedGraphQLTravelSlide.class.getDeclaredField("actors"), GraphQLActor.class));
      // Keys are snake_case while the fields are camelCase, so creation_time fills creationTime,
      // and url below fills urlString.
      fields.put("creation_time", FbJsonField.jsonField(GeneratedGraphQLTravelSlide.class.getDeclaredField("creationTime")));
      fields.put("explicit_place", FbJsonField.jsonField(GeneratedGraphQLTravelSlide.class.getDeclaredField("explicitPlace")));
      fields.put("feedback", FbJsonField.jsonField(GeneratedGraphQLTravelSlide.class.getDeclaredField("feedback")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLTravelSlide.class.getDeclaredField("id")));
      fields.put("implicit_place", FbJsonField.jsonField(GeneratedGraphQLTravelSlide.class.getDeclaredField("implicitPlace")));
      fields.put("message", FbJsonField.jsonField(GeneratedGraphQLTravelSlide.class.getDeclaredField("message")));
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLTravelSlide.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // If any getDeclaredField call misses, the exception escapes unchecked and class
      // initialization fails; by then the instance has already been passed to the cache.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a new set on each call: this table's keys, plus the base class's set when that set is
   * non-null.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLTravelSlideDeserializer() {
    init(GraphQLTravelSlide.class);
  }
}
