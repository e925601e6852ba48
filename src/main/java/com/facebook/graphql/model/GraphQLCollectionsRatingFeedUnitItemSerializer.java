/*
 * Writes a GraphQLCollectionsRatingFeedUnitItem as one JSON object whose keys are the same six the
 * matching deserializer maps, so written items read back through it. serialize opens and closes
 * the object around writeFields. A caller already inside an object can call writeFields alone to
 * add just these keys.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLCollectionsRatingFeedUnitItem.
 */
public class GraphQLCollectionsRatingFeedUnitItemSerializer extends JsonSerializer<GraphQLCollectionsRatingFeedUnitItem> {
  static {
    FbSerializerProvider.register(GraphQLCollectionsRatingFeedUnitItem.class, new GraphQLCollectionsRatingFeedUnitItemSerializer());
  }

  @Override
  public void serialize(GraphQLCollectionsRatingFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null item becomes JSON null rather than an empty object; the provider is prepared first
    // either way.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLCollectionsRatingFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Keys are written in this fixed order, each taken from its getter.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "description", value.getDescription());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", value.getHideableToken());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "negative_feedback_actions", value.getNegativeFeedbackActions());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", value.getProfile());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "subtitle", value.getSubtitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.getTracking());
  }
}
