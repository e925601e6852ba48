/*
 * Writes a GraphQLDigitalGoodFeedUnitItem as one JSON object holding 27 fields, in alphabetical
 * key order, under the same snake_case keys the deserializer maps. serialize wraps writeFields in
 * the object's braces and writes JSON null for a null model. writeFields writes no braces itself,
 * so a caller must already have an object open. A static block registers an instance with
 * FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLDigitalGoodFeedUnitItemSerializer extends JsonSerializer<GraphQLDigitalGoodFeedUnitItem> {

    @Override
    public void serialize(
        GraphQLDigitalGoodFeedUnitItem model,
        JsonGenerator jsonGenerator,
        SerializerProvider serializerProvider) throws IOException
      {
      // Runs before the null check, so the provider is prepared even when only null is written.
      AutoGenJsonHelper.prepareProvider(serializerProvider);
      if (model == null) {
        jsonGenerator.writeNull();
        return;
      }
      jsonGenerator.writeStartObject();
      writeFields(model, jsonGenerator, serializerProvider);
      jsonGenerator.writeEndObject();
    }
  
    /**
     * Assumes a non-null model: each getter is called on it directly, unlike serialize, which
     * checks for null first.
     */
    public static void writeFields(
        GraphQLDigitalGoodFeedUnitItem model,
        JsonGenerator jsonGenerator,
        SerializerProvider serializerProvider) throws IOException
       {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "action_text", model.getActionText());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "android_applink_args", model.getAndroidApplinkArgs());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "android_intent_class", model.getAndroidIntentClass());
        // The key differs from the getter; this value is the raw string the item passes to
        // Uri.parse when it builds its dial and view intents.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "android_intent_data_url", model.getAndroidIntentDataUrlString());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "android_intent_package", model.getAndroidIntentPackage());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "applink_action_text", model.getApplinkActionText());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "applink_can_fallback", model.getApplinkCanFallback());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "body", model.getBody());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "content_type", model.getContentType());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "context_sentence", model.getContextSentence());
        // These are the package names hasInstalledPackage checks one by one, skipping null or
        // empty entries.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "detection_strings", model.getDetectionStrings());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "explanation", model.getExplanation());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", model.getHideableToken());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon", model.getIcon());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "media", model.getMedia());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.getName());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "native_url", model.getNativeUrlString());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "negative_feedback_actions", model.getNegativeFeedbackActions());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "product_category", model.getProductCategory());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "product_name", model.getProductName());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sponsored_data", model.getSponsoredData());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "star_rating", model.getStarRating());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "store_id", model.getStoreId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "store_url", model.getStoreUrlString());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "target", model.getTarget());
        // Only the raw tracking value is written; the tracking node array, which also carries
        // applinkArgs from the parent unit, is not written and is rebuilt lazily after reading.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", model.getTracking());
        // This is the last key; launchIntent, priceRatio and sponsoredImpression on the item are
        // computed or cached locally and have no key.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "web_fallback_url", model.getWebFallbackUrlString());
    }
  
    static {
      // Registration happens when this serializer class initializes, not when the model class
      // does.
      FbSerializerProvider.register(GraphQLDigitalGoodFeedUnitItem.class, new GraphQLDigitalGoodFeedUnitItemSerializer());
    }
  
  }
