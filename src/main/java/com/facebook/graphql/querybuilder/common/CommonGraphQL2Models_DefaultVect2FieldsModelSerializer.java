/*
 * Serializes DefaultVect2FieldsModel to a JSON object with keys x and y, the same keys its
 * deserializer maps. A static block registers one instance with FbSerializerProvider. serialize
 * writes null or the braces, and serializeFields writes the two coordinates.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQL2Models_DefaultVect2FieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultVect2FieldsModel> {
  static {
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultVect2FieldsModel.class, new CommonGraphQL2Models_DefaultVect2FieldsModelSerializer());
  }

  @Override
  public void serialize(CommonGraphQL2Models$DefaultVect2FieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so it happens for a null model too.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes x, then y, without braces, so these entries can be emitted into an object a caller
   * already opened.
   */
  public static void serializeFields(CommonGraphQL2Models$DefaultVect2FieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "x", value.x);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "y", value.y);
  }
}
