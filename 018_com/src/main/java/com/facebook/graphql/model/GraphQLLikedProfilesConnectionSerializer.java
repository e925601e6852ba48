package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * JSON keys must match the keys in GraphQLLikedProfilesConnectionDeserializer.
 */
public class GraphQLLikedProfilesConnectionSerializer extends JsonSerializer<GraphQLLikedProfilesConnection> {

  static {
    FbSerializerProvider.registerSerializer(GraphQLLikedProfilesConnection.class, new GraphQLLikedProfilesConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLLikedProfilesConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.initProvider(serializerProvider);
    // Null writes a single generator call and no object.
    if (value == null) {
      jsonGenerator.h();
      return;
    }
    jsonGenerator.f();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  /**
   * The instance must be non-null. count is boxed and always written, 0 included.
   */
  public static void serializeFields(GraphQLLikedProfilesConnection instance, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(instance.getCount()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", instance.getEdges());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", instance.getNodes());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", instance.getPageInfo());
  }
}
