/*
 * Turns a GraphQLAdditionalNekoAdItemsEdge into JSON for Jackson. serialize handles null and the
 * object braces, and serializeImpl emits the single node field. A static block registers this
 * serializer with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLAdditionalNekoAdItemsEdgeSerializer extends JsonSerializer<GraphQLAdditionalNekoAdItemsEdge> {
  public GraphQLAdditionalNekoAdItemsEdgeSerializer() {
  }

  @Override
  public void serialize(
    GraphQLAdditionalNekoAdItemsEdge value,
    JsonGenerator jgen,
    SerializerProvider provider
  ) throws IOException {
    // This is called ahead of the null check, so it runs for null values too.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeImpl(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Emits only the node field, without braces, so a caller that has already opened an object can
   * write into it.
   */
  public static void serializeImpl(
    GraphQLAdditionalNekoAdItemsEdge value,
    JsonGenerator jgen,
    SerializerProvider provider
  ) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "node", value.getNode());
  }

  static {
    FbSerializerProvider.register(GraphQLAdditionalNekoAdItemsEdge.class, new GraphQLAdditionalNekoAdItemsEdgeSerializer());
  }
}
