/*
 * Writes a GraphQLSubstoriesConnection as JSON. A null value gives JSON null, and a non-null one
 * gives an object holding only its "nodes" key. The static block registers an instance with
 * FbSerializerProvider at class load.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLSubstoriesConnectionSerializer extends JsonSerializer<GraphQLSubstoriesConnection> {
  static {
    FbSerializerProvider.register(GraphQLSubstoriesConnection.class, new GraphQLSubstoriesConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLSubstoriesConnection value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Static and without braces, so the "nodes" key can be written into an object that was opened
   * elsewhere.
   */
  public static void serializeFields(GraphQLSubstoriesConnection value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", value.nodes);
  }
}
