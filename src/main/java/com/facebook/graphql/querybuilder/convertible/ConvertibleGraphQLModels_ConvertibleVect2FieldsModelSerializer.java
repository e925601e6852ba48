/*
 * Writes a two-component vector model as a JSON object with keys x and y, the same two that its
 * deserializer maps, and registers an instance with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleVect2FieldsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleVect2FieldsModel> {
  static {
    FbSerializerProvider.register(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class, new ConvertibleGraphQLModels_ConvertibleVect2FieldsModelSerializer());
  }

  @Override
  public void serialize(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as a JSON null.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes x before y, without braces, so a caller that has already opened an object can embed
   * them in it.
   */
  public static void serializeFields(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "x", value.x);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "y", value.y);
  }
}
