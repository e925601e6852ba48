/*
 * Maps the JSON keys of a story set to fields of GraphQLStorySet and its generated base, plus one
 * setter, so the shared deserializer can fill them by reflection. The static block registers an
 * instance in the global cache and builds the table once. getField looks names up there before
 * falling back to FbJsonDeserializer, and getJsonFields returns the union of both name sets.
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

public class GraphQLStorySetDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(
        GraphQLStorySet.class, new GraphQLStorySetDeserializer());

    Map<String, FbJsonField> _jsonFieldMap;
    try {
      _jsonFieldMap = Maps.newHashMap();
      // "__type__" is the only field key resolved on GraphQLStorySet itself, where the final type
      // field is declared. getDeclaredField sees only fields of the exact class named, so each key
      // must name its declaring class.
      _jsonFieldMap.put(
          "__type__",
          FbJsonField.jsonField(
              GraphQLStorySet.class.getDeclaredField("type")));
      // postProcess replaces stories with these nodes when they are present.
      _jsonFieldMap.put(
          "all_stories",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("allStories")));
      _jsonFieldMap.put(
          "cache_id",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("cacheId")));
      // Each snake_case key maps to its camelCase field on the base; a name that no longer matches
      // throws at class load.
      _jsonFieldMap.put(
          "celebs_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("celebsTitle")));
      _jsonFieldMap.put(
          "collections_rating_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("collectionsRatingTitle")));
      _jsonFieldMap.put(
          "creative_discovery_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("creativeDiscoveryTitle")));
      _jsonFieldMap.put(
          "creative_pss_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("creativePssTitle")));
      _jsonFieldMap.put(
          "creative_pyml_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("creativePymlTitle")));
      _jsonFieldMap.put(
          "debug_info",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("debugInfo")));
      _jsonFieldMap.put(
          "friends_nearby_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("friendsNearbyTitle")));
      _jsonFieldMap.put(
          "gysj_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("gysjTitle")));
      _jsonFieldMap.put(
          "mobile_zero_upsell_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("mobileZeroUpsellTitle")));
      _jsonFieldMap.put(
          "pyml_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("pymlTitle")));
      _jsonFieldMap.put(
          "pyml_with_large_image_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("pymlWithLargeImageTitle")));
      _jsonFieldMap.put(
          "stories",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("stories")));
      _jsonFieldMap.put(
          "survey_title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("surveyTitle")));
      _jsonFieldMap.put(
          "survey_tracking",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("surveyTracking")));
      _jsonFieldMap.put(
          "title",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("title")));
      _jsonFieldMap.put(
          "tracking",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySet.class.getDeclaredField("tracking")));
      // Bound to the setter rather than a field, matching the "mFetchTimeMs" name on
      // getFetchTimeMs and setFetchTimeMs. getDeclaredMethod needs the exact long parameter and
      // the class that declares the method.
      _jsonFieldMap.put(
          "mFetchTimeMs",
          FbJsonField.jsonField(
              GraphQLStorySet.class.getDeclaredMethod("setFetchTimeMs", long.class)));
    } catch (Exception e) {
      // A missing field or method makes class loading fail instead of leaving a key unmapped.
      throw Throwables.propagate(e);
    }
    // Read-only because this public static table is shared.
    jsonFieldMap = Collections.unmodifiableMap(_jsonFieldMap);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    // Unknown names are resolved by FbJsonDeserializer.
    return jsonField == null ? super.getField(jsonFieldName) : jsonField;
  }

  public static Set<String> getJsonFields() {
    // A fresh set each call; a null parent set contributes nothing.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFields.addAll(parentFields);
    }
    return jsonFields;
  }

  public GraphQLStorySetDeserializer() {
    // Ties the instance to GraphQLStorySet as its target class.
    init(GraphQLStorySet.class);
  }
}
