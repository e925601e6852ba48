/*
 * Writes a GraphQLPageRecommendationsEdge as a JSON object with one "node" key, and registers with
 * FbSerializerProvider when the class loads. serializeFields writes the key without braces so it
 * can be embedded in an object the caller has already opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLPageRecommendationsEdgeSerializer extends JsonSerializer<GraphQLPageRecommendationsEdge> {
  static {
    FbSerializerProvider.register(GraphQLPageRecommendationsEdge.class, new GraphQLPageRecommendationsEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLPageRecommendationsEdge value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null edge becomes a JSON null instead of an object.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  public static void serializeFields(GraphQLPageRecommendationsEdge value, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    // A null node is handed to writeField unchanged.
    AutoGenJsonHelper.writeField(jgen, provider, "node", value.getNode());
  }
}
