/*
 * Writes a GraphQLTopic as a JSON object with the keys "id", "name", "tag", "url" and "__type__",
 * in that order, or as JSON null for a null model. One shared instance is registered with
 * FbSerializerProvider when the class loads. serializeFields is public and static so other
 * serializers can embed these keys in an object they opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTopicSerializer extends JsonSerializer<GraphQLTopic> {
  static
  {
    FbSerializerProvider.register(GraphQLTopic.class, new GraphQLTopicSerializer());
  }

  @Override
  public void serialize(GraphQLTopic modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelObject == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(modelObject, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(GraphQLTopic modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", modelObject.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", modelObject.getName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tag", modelObject.getTag());
    // These key names match GraphQLTopicDeserializer's map, so "url" and "__type__" read back into
    // urlString and objectType.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", modelObject.getUrlString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", modelObject.getObjectType());
  }
}
