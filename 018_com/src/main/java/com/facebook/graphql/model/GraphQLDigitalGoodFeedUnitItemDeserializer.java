/*
 * Deserializer for GraphQLDigitalGoodFeedUnitItem that maps 27 snake_case JSON keys to fields
 * declared on GeneratedGraphQLDigitalGoodFeedUnitItem, built by reflection once when the class
 * initializes. The same static block registers an instance in GlobalAutoGenDeserializerCache.
 * getField looks in this table first and falls back to the parent's lookup, and getJsonFields
 * returns a fresh set joining these keys with the parent's. The item's own state, such as
 * applinkArgs, trackingNodes and priceRatio, has no key here, so it is set only through
 * bindFeedUnit or a Parcel.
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

public class GraphQLDigitalGoodFeedUnitItemDeserializer extends FbJsonDeserializer {

    /**
     * Unmodifiable view whose key set must stay in step with the keys
     * GraphQLDigitalGoodFeedUnitItemSerializer writes, or a written key would not resolve through
     * this table.
     */
    public static final Map<String, FbJsonField> fieldsByJsonName;
  
    static {
  
      GlobalAutoGenDeserializerCache.register(
          GraphQLDigitalGoodFeedUnitItem.class,
          new GraphQLDigitalGoodFeedUnitItemDeserializer());
  
      Map<String, FbJsonField> fields;
      // Any lookup failure, such as a renamed Java field, becomes an unchecked exception that
      // fails class initialization, so fieldsByJsonName is never assigned a partial map.
      try {
        fields = Maps.newHashMap();
        fields.put("action_text",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("actionText")));
        fields.put("android_applink_args",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("androidApplinkArgs")));
        fields.put("android_intent_class",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("androidIntentClass")));
        // JSON names need not match Java names: android_intent_data_url resolves to
        // androidIntentDataUrlString, and the same Url to UrlString rename applies to native_url,
        // store_url and web_fallback_url.
        fields.put("android_intent_data_url",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("androidIntentDataUrlString")));
        fields.put("android_intent_package",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("androidIntentPackage")));
        fields.put("applink_action_text",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("applinkActionText")));
        fields.put("applink_can_fallback",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("applinkCanFallback")));
        fields.put("body", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("body")));
        fields.put("content_type",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("contentType")));
        fields.put("context_sentence",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("contextSentence")));
        // This is the only entry given a second argument, String.class; the item iterates
        // detectionStrings as Strings in hasInstalledPackage.
        fields.put("detection_strings",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("detectionStrings"), String.class));
        fields.put("explanation",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("explanation")));
        fields.put("hideable_token",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("hideableToken")));
        fields.put("icon", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("icon")));
        fields.put("media", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("media")));
        fields.put("name", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("name")));
        fields.put("native_url",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("nativeUrlString")));
        fields.put("negative_feedback_actions",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("negativeFeedbackActions")));
        fields.put("product_category",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("productCategory")));
        fields.put("product_name",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("productName")));
        fields.put("sponsored_data",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("sponsoredData")));
        fields.put("star_rating",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("starRating")));
        fields.put("store_id",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("storeId")));
        fields.put("store_url",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("storeUrlString")));
        fields.put("target", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("target")));
        fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("tracking")));
        fields.put("web_fallback_url",
            FbJsonField.jsonField(GeneratedGraphQLDigitalGoodFeedUnitItem.class.getDeclaredField("webFallbackUrlString")));

      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    }
  
    @Override
    public FbJsonField getField(String jsonName) {
      FbJsonField field = fieldsByJsonName.get(jsonName);
      // A null from the local table, for example for a key not listed above, defers to
      // FbJsonDeserializer's own lookup rather than being returned.
      return field == null ? super.getField(jsonName) : field;
    }
  
    /**
     * Static, so it hides rather than overrides the parent's method; each call builds a new
     * mutable set, and a null parent set adds nothing.
     */
    public static Set<String> getJsonFields() {
      Set<String> retVal = Sets.newHashSet();
      retVal.addAll(fieldsByJsonName.keySet());
      Set<String> parentFields = FbJsonDeserializer.getJsonFields();
      if (parentFields != null) {
        retVal.addAll(parentFields);
      }
      return retVal;
    }
  
    /**
     * Passes the concrete item class, not the Generated superclass whose fields are mapped above.
     */
    public GraphQLDigitalGoodFeedUnitItemDeserializer() {
      init(GraphQLDigitalGoodFeedUnitItem.class);
    }
  }
