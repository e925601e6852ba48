/*
 * Writes a pages-you-may-like item as a JSON object and registers itself with FbSerializerProvider
 * when the class loads. serialize prepares the provider, writes null for a null item, and
 * otherwise wraps writeFields in start and end object calls. The five keys match those the item
 * deserializer reads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLCreativePagesYouMayLikeFeedUnitItem.
 */
public class GraphQLCreativePagesYouMayLikeFeedUnitItemSerializer extends JsonSerializer<GraphQLCreativePagesYouMayLikeFeedUnitItem> {
  static {
    // Registration happens only when this class is loaded.
    FbSerializerProvider.register(GraphQLCreativePagesYouMayLikeFeedUnitItem.class, new GraphQLCreativePagesYouMayLikeFeedUnitItemSerializer());
  }

  @Override
  public void serialize(GraphQLCreativePagesYouMayLikeFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // writeFields writes no braces; that is why it is public and static, so callers can add these
    // keys into an object they opened themselves.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Keys are written in this fixed order, the same five keys the item deserializer maps.
   */
  public static void writeFields(GraphQLCreativePagesYouMayLikeFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", value.getProfile());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_context", value.getSocialContext());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sponsored_data", value.getSponsoredData());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.getTracking());
  }
}
