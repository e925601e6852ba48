/*
 * Resolves the JSON keys of a GraphQLVideoChainingFeedUnit to fields of
 * GeneratedGraphQLVideoChainingFeedUnit through a fixed table of 26 entries, built once in the
 * static block. getField looks in that table first and asks the base deserializer for any key it
 * lacks. getJsonFields reports the union of both key sets. Most keys are the snake_case form of
 * the camelCase field name.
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
 * Maps the JSON keys of GraphQLVideoChainingFeedUnit to the fields of GeneratedGraphQLVideoChainingFeedUnit. Loading the class registers one
 * shared instance.
 */
public class GraphQLVideoChainingFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * Read-only once the static block ends; a later put throws UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLVideoChainingFeedUnit.class, new GraphQLVideoChainingFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // A HashMap keeps no key order, so the order of the puts below does not matter. A repeated
      // key would silently replace the earlier entry.
      fields = Maps.newHashMap();
      fields.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("articleChainingTitle")));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("celebsTitle")));
      fields.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      fields.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("creativePssTitle")));
      fields.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("creativePymlTitle")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      fields.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      fields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("gysjTitle")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("id")));
      fields.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      fields.put("original_video", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("originalVideo")));
      fields.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("pymlTitle")));
      fields.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("savedTitle")));
      fields.put("short_summary", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("shortSummary")));
      fields.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("socialWifiTitle")));
      fields.put("suggested_videos", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("suggestedVideos")));
      fields.put("summary", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("summary")));
      fields.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("surveyTitle")));
      fields.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("surveyTracking")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("tracking")));
      // This is the one key whose field name is not its camelCase form: url is stored in
      // urlString.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("urlString")));
      fields.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLVideoChainingFeedUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // Any failed lookup, such as a field renamed in the generated class, surfaces here as an
      // unchecked exception. In a static initializer, that makes the class fail to load with
      // ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fields);
  }

  /**
   * Example: getField("video_chaining_title") returns the table entry for videoChainingTitle,
   * while getField("foo") misses and returns whatever super.getField gives.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Builds a fresh HashSet on each call, so callers may change it without touching jsonFieldMap;
   * keys found in both sources collapse into one.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFieldMap.keySet());
    // This is a static call on the base class, not an override: this static method hides the base
    // one rather than overriding it.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null base set is skipped, leaving only the 26 local keys.
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  /**
   * Tells the base deserializer which model class it builds; the static block creates one instance
   * this way for registration.
   */
  public GraphQLVideoChainingFeedUnitDeserializer() {
    init(GraphQLVideoChainingFeedUnit.class);
  }
}
