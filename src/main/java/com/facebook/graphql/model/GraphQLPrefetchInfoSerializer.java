/*
 * Writes a prefetch-info object as JSON: serialize emits null or wraps the fields in an object,
 * and writeFields writes the single id key under the name the deserializer's table uses.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLPrefetchInfo.
 */
public class GraphQLPrefetchInfoSerializer extends JsonSerializer<GraphQLPrefetchInfo> {
  static {
    FbSerializerProvider.register(GraphQLPrefetchInfo.class, new GraphQLPrefetchInfoSerializer());
  }

  @Override
  public void serialize(GraphQLPrefetchInfo value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared on both paths.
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
   * Writes keys only, with no braces, so the caller must already have opened an object; value must
   * not be null.
   */
  public static void writeFields(GraphQLPrefetchInfo value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
  }
}
