/*
 * Registers a shared deserializer for GraphQLSponsoredData and maps 14 JSON keys to reflected
 * fields of the generated class. getField resolves those keys first and sends the rest to
 * FbJsonDeserializer, and getJsonFields returns a fresh union of both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLSponsoredData to the fields GeneratedGraphQLSponsoredData declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLSponsoredDataDeserializer extends FbJsonDeserializer {
  /**
   * Fixed at class initialisation and read-only after that.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is created and registered before jsonFields exists, so its constructor cannot
    // rely on the map.
    GlobalAutoGenDeserializerCache.register(GraphQLSponsoredData.class, new GraphQLSponsoredDataDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("client_token", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("clientToken")));
      // Both URL keys go to fields ending in String, e.g. impression_logging_url to
      // impressionLoggingUrlString, so key and field names differ beyond case.
      fields.put("impression_logging_url", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("impressionLoggingUrlString")));
      // Keys with an is_ prefix keep it in the field name, e.g. is_demo_ad to isDemoAd.
      fields.put("is_demo_ad", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("isDemoAd")));
      fields.put("is_eligible_for_invalidation", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("isEligibleForInvalidation")));
      fields.put("is_non_connected_page_post", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("isNonConnectedPagePost")));
      fields.put("min_sponsored_gap", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("minSponsoredGap")));
      fields.put("show_ad_preferences", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("showAdPreferences")));
      fields.put("show_sponsored_label", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("showSponsoredLabel")));
      // third_party_click_tracking_url likewise maps to a field ending in UrlString.
      fields.put("third_party_click_tracking_url", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("thirdPartyClickTrackingUrlString")));
      fields.put("third_party_impression_logging_needed", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("thirdPartyImpressionLoggingNeeded")));
      fields.put("user", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("user")));
      fields.put("uses_remarketing", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("usesRemarketing")));
      fields.put("viewability_duration", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("viewabilityDuration")));
      fields.put("viewability_percentage", FbJsonField.jsonField(GeneratedGraphQLSponsoredData.class.getDeclaredField("viewabilityPercentage")));
    } catch (Exception e) {
      // A missing field aborts initialisation after the registration call has already run, since
      // register comes first in the block.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Example: "min_sponsored_gap" returns its entry; an unmapped key such as "id" returns the
    // base class's result.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // This is the base class's static set, not that of any other model deserializer.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLSponsoredDataDeserializer() {
    init(GraphQLSponsoredData.class);
  }
}
