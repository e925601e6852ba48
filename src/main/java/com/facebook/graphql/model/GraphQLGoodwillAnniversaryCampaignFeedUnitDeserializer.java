/*
 * Fills, at class load, a table from the seven JSON keys of the anniversary campaign feed unit to
 * fields of its generated superclass and answers getField from it, deferring to FbJsonDeserializer
 * for anything else. The table lives in jsonFieldMap and is read by both getField and
 * getJsonFields.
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
 * Maps the JSON keys of GraphQLGoodwillAnniversaryCampaignFeedUnit to the fields of GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit. Loading the class registers one
 * shared instance.
 */
public class GraphQLGoodwillAnniversaryCampaignFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable view, assigned only after every field lookup in the block has succeeded.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLGoodwillAnniversaryCampaignFeedUnit.class, new GraphQLGoodwillAnniversaryCampaignFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // No key passes an element class; each name must match a field declared on
      // GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit itself.
      fields.put("anniversary_campaign", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit.class.getDeclaredField("anniversaryCampaign")));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit.class.getDeclaredField("hideableToken")));
      fields.put("negative_feedback_actions", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit.class.getDeclaredField("negativeFeedbackActions")));
      // This key and the next are camelCase, unlike the rest, so input must spell them exactly so;
      // survey_hideable_token is not in this table and goes to the base lookup.
      fields.put("surveyHideableToken", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit.class.getDeclaredField("surveyHideableToken")));
      fields.put("videoNegativeFeedbackActions", FbJsonField.jsonField(GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit.class.getDeclaredField("videoNegativeFeedbackActions")));
    } catch (Exception e) {
      // A missing field fails class initialization instead of leaving a key unmapped.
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
   * Returns a new set: the seven keys here plus the base class's keys when that set is not null.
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

  public GraphQLGoodwillAnniversaryCampaignFeedUnitDeserializer() {
    init(GraphQLGoodwillAnniversaryCampaignFeedUnit.class);
  }
}
