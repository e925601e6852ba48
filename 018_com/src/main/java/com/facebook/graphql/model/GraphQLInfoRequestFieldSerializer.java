/*
 * Writes a GraphQLInfoRequestField as a JSON object with the keys field_type, name, request_url,
 * status and url. When the class loads, an instance is registered with FbSerializerProvider.
 * serialize prepares the provider, writes null for a null model, and otherwise places writeFields
 * between the object start and end markers. writeFields reads the model's fields directly rather
 * than through getters, so those fields must stay visible within this package.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLInfoRequestFieldSerializer extends JsonSerializer<GraphQLInfoRequestField> {
  static {
    FbSerializerProvider.register(GraphQLInfoRequestField.class, new GraphQLInfoRequestFieldSerializer());
  }

  @Override
  public void serialize(GraphQLInfoRequestField model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as JSON null, and writeFields, which dereferences its fields, is
    // never called.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLInfoRequestField model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Only the five generated fields are written. fieldStatus, declared on
    // GraphQLInfoRequestField, is not among the keys.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "field_type", model.fieldType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.name);
    // Both URL keys are written from the *UrlString fields, which the deserializer fills.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "request_url", model.requestUrlString);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "status", model.status);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", model.urlString);
  }
}
