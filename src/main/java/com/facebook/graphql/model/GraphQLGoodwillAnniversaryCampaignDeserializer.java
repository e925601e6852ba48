/*
 * Fills, at class load, a table from the ten JSON keys of an anniversary campaign to fields of its
 * generated superclass and answers getField from it before deferring to FbJsonDeserializer. The
 * table is named jsonFieldMap here, not jsonFields, so code that reads it by name must use
 * jsonFieldMap.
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
 * Maps the JSON keys of GraphQLGoodwillAnniversaryCampaign to the fields of GeneratedGraphQLGoodwillAnniversaryCampaign. Loading the class registers one
 * shared instance.
 */
public class GraphQLGoodwillAnniversaryCampaignDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable view, set only after every key below has been resolved.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLGoodwillAnniversaryCampaign.class, new GraphQLGoodwillAnniversaryCampaignDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("feed_promotion_call_to_action", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaign.class.getDeclaredField("feedPromotionCallToAction")));
      fields.put("feed_promotion_icon_image", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaign.class.getDeclaredField("feedPromotionIconImage")));
      fields.put("feed_promotion_photo_attachments", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaign.class.getDeclaredField("feedPromotionPhotoAttachments")));
      fields.put("feed_promotion_privacy_notice", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaign.class.getDeclaredField("feedPromotionPrivacyNotice")));
      fields.put("feed_promotion_title", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaign.class.getDeclaredField("feedPromotionTitle")));
      // Each name must match a field declared on GeneratedGraphQLGoodwillAnniversaryCampaign
      // itself; getDeclaredField does not search superclasses.
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaign.class.getDeclaredField("id")));
      fields.put("relationship_context", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaign.class.getDeclaredField("relationshipContext")));
      fields.put("share_preview_icon_image", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaign.class.getDeclaredField("sharePreviewIconImage")));
      fields.put("share_preview_story_placeholder", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaign.class.getDeclaredField("sharePreviewStoryPlaceholder")));
      // The wire key url maps to the Java field urlString, the only key here whose field is not
      // its camelCase form.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaign.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // A lookup failure is rethrown unchecked and fails class initialization.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Example: getField("url") returns the urlString entry; getField("urlString") is not a key
    // here and goes to the base lookup.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a new set of the ten keys plus the base class's keys, skipping a null base set.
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

  public GraphQLGoodwillAnniversaryCampaignDeserializer() {
    // Ties this instance to the campaign model; the static block builds the instance registered
    // with the cache.
    init(GraphQLGoodwillAnniversaryCampaign.class);
  }
}
