/*
 * Turns a GraphQLAdditionalSuggestedPostAdItemsConnection into JSON for Jackson. serialize handles
 * null and the object braces, and serializeImpl emits the edges and then page_info fields. A
 * static block registers this serializer with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLAdditionalSuggestedPostAdItemsConnectionSerializer extends JsonSerializer<GraphQLAdditionalSuggestedPostAdItemsConnection> {
  public GraphQLAdditionalSuggestedPostAdItemsConnectionSerializer() {
  }

  @Override
  public void serialize(
    GraphQLAdditionalSuggestedPostAdItemsConnection value,
    JsonGenerator jgen,
    SerializerProvider provider
  ) throws IOException {
    // This runs before the null check, so the provider is prepared even when the value is null.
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
   * Writes only the two fields, without braces, so a caller that has already started an object can
   * place them inside it. Edges is always written before page_info.
   */
  public static void serializeImpl(
    GraphQLAdditionalSuggestedPostAdItemsConnection value,
    JsonGenerator jgen,
    SerializerProvider provider
  ) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "edges", value.getEdges());
    AutoGenJsonHelper.writeField(jgen, provider, "page_info", value.getPageInfo());
  }

  static {
    FbSerializerProvider.register(GraphQLAdditionalSuggestedPostAdItemsConnection.class, new GraphQLAdditionalSuggestedPostAdItemsConnectionSerializer());
  }
}
