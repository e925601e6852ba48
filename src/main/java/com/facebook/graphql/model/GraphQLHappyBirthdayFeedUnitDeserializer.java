/*
 * Maps JSON keys for GraphQLHappyBirthdayFeedUnit onto fields of
 * GeneratedGraphQLHappyBirthdayFeedUnit, holding the table in FIELDS rather than jsonFields.
 * Besides its own title and tracking, the table takes a title key for each of many other feed unit
 * kinds, and each is bound to a separate field. getField consults FIELDS before deferring to
 * FbJsonDeserializer, and getJsonFields merges both key sets. The static block registers the
 * shared instance and then builds the table.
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
 * Maps the JSON keys of GraphQLHappyBirthdayFeedUnit to the fields of GeneratedGraphQLHappyBirthdayFeedUnit. Loading the class registers one
 * shared instance.
 */
public class GraphQLHappyBirthdayFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * Holds twenty-two keys, one field each; it is null until the static block ends and unmodifiable
   * afterwards.
   */
  public static final Map<String, FbJsonField> FIELDS;

  static {
    // Registered before FIELDS is built, so the table is null while this constructor runs.
    GlobalAutoGenDeserializerCache.register(GraphQLHappyBirthdayFeedUnit.class, new GraphQLHappyBirthdayFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Every key below is the snake_case form of a camelCase field; for example,
      // "article_chaining_title" fills articleChainingTitle.
      fields.put("actors", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("actors")));
      fields.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("articleChainingTitle")));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("celebsTitle")));
      fields.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      fields.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("creativePssTitle")));
      fields.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("creativePymlTitle")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      // friends_nearby_tracking and survey_tracking fill their own fields, separate from tracking
      // below.
      fields.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      // Here "gysj_title" fills gysjTitle, a field apart from title, whereas the
      // groups-you-should-join deserializer maps the same key onto title itself.
      fields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("gysjTitle")));
      fields.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      fields.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("pymlTitle")));
      fields.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("savedTitle")));
      fields.put("social_context", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("socialContext")));
      fields.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("socialWifiTitle")));
      fields.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("surveyTitle")));
      fields.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("surveyTracking")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("tracking")));
      fields.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLHappyBirthdayFeedUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // Any missing field, for example after a rename in the generated base, is rethrown unchecked
      // and fails class loading.
      throw Throwables.propagate(e);
    }
    FIELDS = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // There is no "__type__" entry, so that key, like any other unmatched one, goes to
    // super.getField.
    FbJsonField field = FIELDS.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a fresh set of the 22 keys plus any keys from the base; duplicates collapse.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(FIELDS.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  /**
   * Binds the instance to GraphQLHappyBirthdayFeedUnit, not to its generated base.
   */
  public GraphQLHappyBirthdayFeedUnitDeserializer() {
    init(GraphQLHappyBirthdayFeedUnit.class);
  }
}
