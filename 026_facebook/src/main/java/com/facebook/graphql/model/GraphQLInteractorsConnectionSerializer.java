package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes a GraphQLInteractorsConnection as a JSON object that holds only "nodes".
 */
public class GraphQLInteractorsConnectionSerializer extends JsonSerializer<GraphQLInteractorsConnection> {

  static {
    // Registered with FbObjectMapper once, when this class is initialized.
    FbObjectMapper.putSerializer(GraphQLInteractorsConnection.class, new GraphQLInteractorsConnectionSerializer());
  }

  @Override
  public void serialize(
      GraphQLInteractorsConnection bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
  {
    // The provider is prepared before the null check.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (bean == null) {
      jsonGenerator.g();
      return;
    }
    jsonGenerator.e();
    serializeFields(bean, jsonGenerator, serializerProvider);
    jsonGenerator.f();
  }

  /**
   * Protected so a subclass can write extra keys inside the same object.
   */
  protected void serializeFields(
      GraphQLInteractorsConnection bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
  {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", bean.nodes);
  }
}
