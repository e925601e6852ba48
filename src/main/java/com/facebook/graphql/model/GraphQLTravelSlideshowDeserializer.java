/*
 * Reads JSON into GraphQLTravelSlideshow through a table of five keys bound to reflected fields of
 * GeneratedGraphQLTravelSlideshow, and hands unlisted keys to the base FbJsonDeserializer. The
 * static block runs once at class load and puts the instance in the cache before the table exists.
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
 * Maps the JSON keys of GraphQLTravelSlideshow to the fields of GeneratedGraphQLTravelSlideshow. Loading the class registers one
 * shared instance.
 */
public class GraphQLTravelSlideshowDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTravelSlideshow.class, new GraphQLTravelSlideshowDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLTravelSlideshow.class.getDeclaredField("id")));
      fields.put("owner", FbJsonField.jsonField(GeneratedGraphQLTravelSlideshow.class.getDeclaredField("owner")));
      // trip_cover_photo, trip_title and url map to the differently named fields tripCoverPhoto,
      // tripTitle and urlString, so renaming any of them breaks class loading here.
      fields.put("trip_cover_photo", FbJsonField.jsonField(GeneratedGraphQLTravelSlideshow.class.getDeclaredField("tripCoverPhoto")));
      fields.put("trip_title", FbJsonField.jsonField(GeneratedGraphQLTravelSlideshow.class.getDeclaredField("tripTitle")));
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLTravelSlideshow.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "owner" hits the table, while a key outside these five falls through to
    // super.getField.
    FbJsonField field = jsonFieldMap.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Builds a fresh union set on each call, so callers may modify it without touching jsonFieldMap,
   * which is unmodifiable in any case.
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

  public GraphQLTravelSlideshowDeserializer() {
    init(GraphQLTravelSlideshow.class);
  }
}
