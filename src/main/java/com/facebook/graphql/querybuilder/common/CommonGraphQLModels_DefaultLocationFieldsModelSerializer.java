/*
 * Writes the location fields model as a JSON object holding latitude then longitude, and registers
 * itself with the serializer provider on class load. serialize handles null and the enclosing
 * braces. serializeFields writes only the two fields, so it can also fill an object opened
 * elsewhere.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQLModels_DefaultLocationFieldsModelSerializer extends JsonSerializer<CommonGraphQLModels$DefaultLocationFieldsModel> {
  static {
    FbSerializerProvider.register(CommonGraphQLModels$DefaultLocationFieldsModel.class, new CommonGraphQLModels_DefaultLocationFieldsModelSerializer());
  }

  @Override
  public void serialize(CommonGraphQLModels$DefaultLocationFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this runs even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(CommonGraphQLModels$DefaultLocationFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "latitude", value.latitude);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "longitude", value.longitude);
  }
}
