package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * The JSON key must match GraphQLLikedProfilesEdgeDeserializer.
 */
public class GraphQLLikedProfilesEdgeSerializer extends JsonSerializer<GraphQLLikedProfilesEdge> {

  static {
    FbSerializerProvider.registerSerializer(GraphQLLikedProfilesEdge.class, new GraphQLLikedProfilesEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLLikedProfilesEdge value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.initProvider(serializerProvider);
    // Null writes one generator call and no object.
    if (value == null) {
      jsonGenerator.h();
      return;
    }
    jsonGenerator.f();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  public static void serializeFields(GraphQLLikedProfilesEdge instance, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // Writes the node even when it is null, and writes no enclosing calls.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", instance.getNode());
  }
}
