/*
 * Registers a shared deserializer for GraphQLGreetingCardPromotionFeedUnit when the class loads
 * and builds a read-only table of 23 keys mapped to fields declared on
 * GeneratedGraphQLGreetingCardPromotionFeedUnit. getField answers from this table before falling
 * back to FbJsonDeserializer. getJsonFields returns the table's keys joined with the base set.
 * Here the table is named fieldNameToJsonFieldMap rather than jsonFields.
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
 * Maps the JSON keys of GraphQLGreetingCardPromotionFeedUnit to the fields of GeneratedGraphQLGreetingCardPromotionFeedUnit. Loading the class registers one
 * shared instance.
 */
public class GraphQLGreetingCardPromotionFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * Holds 23 entries once the static block finishes; as an unmodifiable view it does not change
   * afterwards.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    // Runs first, so the shared instance is constructed before fieldNameToJsonFieldMap is
    // assigned; code in the constructor that read the map would see null.
    GlobalAutoGenDeserializerCache.register(GraphQLGreetingCardPromotionFeedUnit.class, new GraphQLGreetingCardPromotionFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Keys come in two spellings. camelCase keys such as articleChainingTitle equal the field
      // name exactly, while snake_case keys such as cache_id name a differently spelled field,
      // here cacheId. A lookup must use the exact stored key, so getField("cacheId") misses this
      // table.
      fields.put("articleChainingTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("articleChainingTitle")));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("caption", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("caption")));
      fields.put("celebsTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("celebsTitle")));
      fields.put("creativePymlTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("creativePymlTitle")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("friendsNearbyTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      fields.put("gysjTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("gysjTitle")));
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("hideableToken")));
      fields.put("mobileZeroUpsellTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      // negative_feedback_actions and videoNegativeFeedbackActions are separate keys for separate
      // fields, negativeFeedbackActions and videoNegativeFeedbackActions.
      fields.put("negative_feedback_actions", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("negativeFeedbackActions")));
      fields.put("prefilled_greeting_card", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("prefilledGreetingCard")));
      fields.put("privacy_scope", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("privacyScope")));
      fields.put("pymlTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("pymlTitle")));
      fields.put("pymlWithLargeImageTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("savedTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("savedTitle")));
      fields.put("socialWifiTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("socialWifiTitle")));
      fields.put("subtitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("subtitle")));
      fields.put("surveyHideableToken", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("surveyHideableToken")));
      fields.put("surveyTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("surveyTitle")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("title")));
      fields.put("videoChainingTitle", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("videoChainingTitle")));
      fields.put("videoNegativeFeedbackActions", FbJsonField.jsonField(GeneratedGraphQLGreetingCardPromotionFeedUnit.class.getDeclaredField("videoNegativeFeedbackActions")));
    } catch (Exception e) {
      // If any of the 23 getDeclaredField calls fails, for example after a field is renamed, the
      // whole table is abandoned; propagate rethrows the checked exception as unchecked and class
      // initialization fails.
      throw Throwables.propagate(e);
    }
    fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "title" is found locally, while a key outside the 23, or a camelCase spelling
    // of a snake_case key, is passed to super.getField.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides FbJsonDeserializer.getJsonFields. It returns a new HashSet with the 23
   * local keys plus any base keys, with duplicates merged.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  /**
   * Binds this deserializer to GraphQLGreetingCardPromotionFeedUnit; the static block creates one
   * instance this way for the cache.
   */
  public GraphQLGreetingCardPromotionFeedUnitDeserializer() {
    init(GraphQLGreetingCardPromotionFeedUnit.class);
  }
}
