/*
 * Writes a suggested-page item as a JSON object holding only its four server fields, under the
 * same keys the item deserializer reads, so a written item can be read back. Client-side state
 * such as the spannable title, the association and the cached impression is not written.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLPYMLWithLargeImageFeedUnitItem.
 */
public class GraphQLPYMLWithLargeImageFeedUnitItemSerializer extends JsonSerializer<GraphQLPYMLWithLargeImageFeedUnitItem> {
  static {
    FbSerializerProvider.register(GraphQLPYMLWithLargeImageFeedUnitItem.class, new GraphQLPYMLWithLargeImageFeedUnitItemSerializer());
  }

  @Override
  public void serialize(GraphQLPYMLWithLargeImageFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared first, so the provider is ready even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the pairs without braces; the caller owns the surrounding object.
   */
  public static void writeFields(GraphQLPYMLWithLargeImageFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", value.getProfile());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_context", value.getSocialContext());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sponsored_data", value.getSponsoredData());
    // tracking is written as stored, not as the array that getTrackingNodes builds.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.getTracking());
  }
}
