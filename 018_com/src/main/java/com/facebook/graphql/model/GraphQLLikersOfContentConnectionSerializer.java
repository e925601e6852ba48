/*
 * Writes a GraphQLLikersOfContentConnection as a JSON object with count, nodes and page_info, or
 * as JSON null for a null value. A static block registers one instance with FbSerializerProvider
 * when the class is initialized. serialize brackets serializeFields with start-object and
 * end-object calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLLikersOfContentConnectionSerializer extends JsonSerializer<GraphQLLikersOfContentConnection> {

  static {
    FbSerializerProvider.register(GraphQLLikersOfContentConnection.class, new GraphQLLikersOfContentConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLLikersOfContentConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs even for null values, since it comes before the null check.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes keys only, in the order count, nodes, page_info, so the caller must already have an
   * open JSON object.
   */
  public static void serializeFields(GraphQLLikersOfContentConnection instance, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The int count is boxed with Integer.valueOf before it is passed to writeField.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(instance.getCount()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", instance.getNodes());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", instance.getPageInfo());
  }
}
