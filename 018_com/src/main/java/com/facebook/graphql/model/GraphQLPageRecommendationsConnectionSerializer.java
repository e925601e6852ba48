/*
 * Writes a GraphQLPageRecommendationsConnection as a JSON object with "edges", "nodes" and
 * "page_info" keys, the same names the deserializer maps. It registers with FbSerializerProvider
 * when the class loads. serialize wraps the keys in braces, and serializeFields writes them
 * without braces so they can go into an object the caller has already started.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLPageRecommendationsConnectionSerializer extends JsonSerializer<GraphQLPageRecommendationsConnection> {
  static {
    FbSerializerProvider.register(GraphQLPageRecommendationsConnection.class, new GraphQLPageRecommendationsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLPageRecommendationsConnection value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  public static void serializeFields(GraphQLPageRecommendationsConnection value, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    // Values are passed exactly as the getters return them, null included. How a null list or null
    // page info is written is left to writeField.
    AutoGenJsonHelper.writeField(jgen, provider, "edges", value.getEdges());
    AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.getNodes());
    AutoGenJsonHelper.writeField(jgen, provider, "page_info", value.getPageInfo());
  }
}
