/*
 * Writes a GraphQLInteractorsConnection as a JSON object that holds its "nodes" value, and
 * registers this serializer with FbObjectMapper when the class loads.
 */
package com.facebook.graphql.model;

import java.io.IOException;
import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLInteractorsConnectionSerializer extends JsonSerializer<GraphQLInteractorsConnection> {

  static {
    FbObjectMapper.registerSerializer(GraphQLInteractorsConnection.class, new GraphQLInteractorsConnectionSerializer());
  }

  @Override
  public void serialize(
      GraphQLInteractorsConnection bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null connection becomes a JSON null rather than an empty object, and serializeFields is
    // not reached.
    if (bean == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(bean, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Expects an object that is already open; it emits just the "nodes" pair and no braces.
   */
  protected void serializeFields(
      GraphQLInteractorsConnection bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", bean.nodes);
  }
}
