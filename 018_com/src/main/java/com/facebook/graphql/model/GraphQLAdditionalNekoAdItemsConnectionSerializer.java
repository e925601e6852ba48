/*
 * Turns a GraphQLAdditionalNekoAdItemsConnection into JSON for Jackson. serialize handles a null
 * value and writes the object braces, and serializeImpl emits the edges and page_info fields
 * between them. A static block registers an instance with FbSerializerProvider when the class
 * loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLAdditionalNekoAdItemsConnectionSerializer extends JsonSerializer<GraphQLAdditionalNekoAdItemsConnection> {
  public GraphQLAdditionalNekoAdItemsConnectionSerializer() {
  }

  @Override
  public void serialize(
    GraphQLAdditionalNekoAdItemsConnection value,
    JsonGenerator jgen,
    SerializerProvider provider
  ) throws IOException {
    // This runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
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
   * This writes fields only, without braces, so a caller that has already opened an object can add
   * these fields into it. Edges is always written before page_info.
   */
  public static void serializeImpl(
    GraphQLAdditionalNekoAdItemsConnection value,
    JsonGenerator jgen,
    SerializerProvider provider
  ) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "edges", value.getEdges());
    AutoGenJsonHelper.writeField(jgen, provider, "page_info", value.getPageInfo());
  }

  static {
    FbSerializerProvider.register(GraphQLAdditionalNekoAdItemsConnection.class, new GraphQLAdditionalNekoAdItemsConnectionSerializer());
  }
}
