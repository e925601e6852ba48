/*
 * Writes a GraphQLRecommendedApplicationsFeedUnitItem as one JSON object. serialize prepares the
 * provider, handles null and frames the object, while writeFields emits the ten keys through
 * AutoGenJsonHelper. The keys are exactly those the matching deserializer maps, so a field added
 * on one side must be added on the other.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLRecommendedApplicationsFeedUnitItem.
 */
public class GraphQLRecommendedApplicationsFeedUnitItemSerializer extends JsonSerializer<GraphQLRecommendedApplicationsFeedUnitItem> {
  static {
    // Runs on class load, registering one shared instance for the model class.
    FbSerializerProvider.register(GraphQLRecommendedApplicationsFeedUnitItem.class, new GraphQLRecommendedApplicationsFeedUnitItemSerializer());
  }

  @Override
  public void serialize(GraphQLRecommendedApplicationsFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Done before the null check, so even a null model prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Fields are written in the order of writeFields, which is the same order as the
    // deserializer's table.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLRecommendedApplicationsFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Each value comes from the model's getter and is paired with the key the deserializer maps to
    // the matching field, e.g. "action_text" with getActionText and the field actionText.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "action_text", value.getActionText());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "banner", value.getBanner());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "body", value.getBody());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "explanation", value.getExplanation());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", value.getHideableToken());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon", value.getIcon());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "negative_feedback_actions", value.getNegativeFeedbackActions());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", value.getProfile());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sponsored_data", value.getSponsoredData());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.getTracking());
  }
}
