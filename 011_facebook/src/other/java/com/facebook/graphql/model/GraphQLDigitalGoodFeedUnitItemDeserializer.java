/*
 * Maps each JSON key of a digital-goods feed item onto a declared field of
 * GeneratedGraphQLDigitalGoodFeedUnitItem, using a table built once by reflection. getField checks
 * that table before falling back to the base deserializer, and getJsonFields reports both key sets
 * together.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLDigitalGoodFeedUnitItemDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> fieldsByJsonName;

    static {
        // Any getDeclaredField failure is rethrown unchecked and aborts class loading, so each
        // field name here must match the generated class exactly.
        try {
            Map map = Maps.newHashMap();
            map.put("body", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("body")));
            // JSON snake_case keys map to camelCase fields: negative_feedback_actions fills
            // negativeFeedbackActions.
            map.put("negative_feedback_actions", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("negativeFeedbackActions")));
            map.put("product_name", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("productName")));
            // Read by isAnyDetectionAppInstalled when checking for installed packages.
            map.put("detection_strings", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("detectionStrings")));
            // URL keys fill fields with a String suffix: web_fallback_url goes to
            // webFallbackUrlString.
            map.put("web_fallback_url", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("webFallbackUrlString")));
            map.put("applink_can_fallback", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("applinkCanFallback")));
            // Feeds the item's sponsored impression and its third-party click tracking URL.
            map.put("sponsored_data", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("sponsoredData")));
            map.put("name", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("name")));
            map.put("context_sentence", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("contextSentence")));
            // The data URL decides between the dial, launch and view paths in resolveIntent.
            map.put("android_intent_data_url", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("androidIntentDataUrlString")));
            map.put("content_type", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("contentType")));
            map.put("star_rating", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("starRating")));
            map.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("hideableToken")));
            map.put("applink_action_text", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("applinkActionText")));
            // Needed with android_intent_package for buildViewIntent to set an explicit component.
            map.put("android_intent_class", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("androidIntentClass")));
            map.put("icon", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("icon")));
            // Used as the click tracking URL when no third-party URL is present.
            map.put("store_url", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("storeUrlString")));
            map.put("android_intent_package", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("androidIntentPackage")));
            map.put("explanation", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("explanation")));
            map.put("action_text", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("actionText")));
            map.put("store_id", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("storeId")));
            // Added to the launch intent as the applink args extra.
            map.put("android_applink_args", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("androidApplinkArgs")));
            // Becomes the first entry of the item's tracking node.
            map.put("tracking", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("tracking")));
            map.put("target", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("target")));
            // The image inside media supplies the URI, width and height used by hasValidImage and
            // computeAspectRatio.
            map.put("media", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("media")));
            fieldsByJsonName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    /**
     * Returns a new mutable set on each call; the base class's set is added only when non-null.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    /**
     * Hands the item class to the base deserializer's init.
     */
    public GraphQLDigitalGoodFeedUnitItemDeserializer() {
        init(GraphQLDigitalGoodFeedUnitItem.class);
    }

    @Override
    public FbJsonField getField(String jsonName) {
        // A key in the table wins over anything the base class would return for it.
        FbJsonField fbJsonField = (FbJsonField) fieldsByJsonName.get(jsonName);
        return fbJsonField == null ? super.getField(jsonName) : fbJsonField;
    }
}
