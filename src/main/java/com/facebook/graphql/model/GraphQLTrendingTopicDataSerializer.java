/*
 * Writes a GraphQLTrendingTopicData as one JSON object with four keys, or as JSON null when the
 * value is null. serialize opens and closes the object and hands the body to writeFields, which
 * emits the keys in a fixed order.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLTrendingTopicData.
 */
public class GraphQLTrendingTopicDataSerializer extends JsonSerializer<GraphQLTrendingTopicData> {
  static {
    FbSerializerProvider.register(GraphQLTrendingTopicData.class, new GraphQLTrendingTopicDataSerializer());
  }

  @Override
  public void serialize(GraphQLTrendingTopicData value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLTrendingTopicData value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "context_description", value.getContextDescription());
    // The key is context_photo_uri, but the value is the String form of the URI from
    // getContextPhotoUriString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "context_photo_uri", value.getContextPhotoUriString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "headline_source", value.getHeadlineSource());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "topic_description", value.getTopicDescription());
  }
}
