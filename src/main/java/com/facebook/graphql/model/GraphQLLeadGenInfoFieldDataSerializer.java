/*
 * Writes the model as a JSON object with the keys input_domain, is_required and name, the same
 * names the deserializer reads. serialize wraps writeFields in start-object and end-object
 * markers. writeFields is public and static, so it can be called without an instance of this
 * serializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLLeadGenInfoFieldData.
 */
public class GraphQLLeadGenInfoFieldDataSerializer extends JsonSerializer<GraphQLLeadGenInfoFieldData> {
  static {
    // Loading this class makes the registration, before any instance is used.
    FbSerializerProvider.register(GraphQLLeadGenInfoFieldData.class, new GraphQLLeadGenInfoFieldDataSerializer());
  }

  @Override
  public void serialize(GraphQLLeadGenInfoFieldData value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces of its own, so the caller must have an object open. Keys come out in call
   * order: input_domain, is_required, name.
   */
  public static void writeFields(GraphQLLeadGenInfoFieldData value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "input_domain", value.getInputDomain());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_required", value.getIsRequired());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", value.getName());
  }
}
