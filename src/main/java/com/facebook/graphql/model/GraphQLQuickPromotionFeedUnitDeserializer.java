/*
 * Supplies the JSON key-to-field table for GraphQLQuickPromotionFeedUnit. The static block
 * registers an instance, then looks up 18 fields declared on
 * GeneratedGraphQLQuickPromotionFeedUnit and freezes them in jsonFields. getField consults that
 * table before FbJsonDeserializer, and getJsonFields returns both name sets merged. The instance
 * is registered first, so the table must be complete before getField is used.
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
 * Maps the JSON keys of GraphQLQuickPromotionFeedUnit to the fields of GeneratedGraphQLQuickPromotionFeedUnit. Loading the class registers one
 * shared instance.
 */
public class GraphQLQuickPromotionFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * Static, so it is shared by all instances; it is read-only after the static block.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLQuickPromotionFeedUnit.class, new GraphQLQuickPromotionFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Every entry follows the snake_case-to-camelCase pattern, e.g.
      // "pyml_with_large_image_title" fills pymlWithLargeImageTitle; each title key fills its own
      // field.
      fields.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("articleChainingTitle")));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("celebsTitle")));
      fields.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      fields.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("creativePssTitle")));
      fields.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("creativePymlTitle")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      fields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("gysjTitle")));
      fields.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      fields.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("pymlTitle")));
      fields.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      // Fills quickPromotionItems. GraphQLQuickPromotionFeedUnit.getPromotion returns the first
      // element of getQuickPromotionItems, or null when that list is null or empty.
      fields.put("quick_promotion_items", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("quickPromotionItems")));
      fields.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("savedTitle")));
      fields.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("socialWifiTitle")));
      fields.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("surveyTitle")));
      // GraphQLQuickPromotionFeedUnit.getCreative returns getTitle(). That class's
      // impressionLogged flag has no key in this table.
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("title")));
      fields.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLQuickPromotionFeedUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // A field name missing from the generated class stops this class from loading.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Unknown names fall through to FbJsonDeserializer.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Builds a fresh set on each call; for this class it holds the 18 keys above plus whatever the
   * base class reports.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLQuickPromotionFeedUnitDeserializer() {
    // Passes the model class, not the generated superclass that declares the fields.
    init(GraphQLQuickPromotionFeedUnit.class);
  }
}
