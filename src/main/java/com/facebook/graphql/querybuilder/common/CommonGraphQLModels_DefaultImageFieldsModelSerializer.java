/*
 * Writes the image fields model as a JSON object holding uri, width and height, in that order, and
 * registers itself with the serializer provider when the class loads. serialize writes the braces
 * and delegates to serializeFields. serializeFields is public and static, so it can also write the
 * same three fields into an object another serializer has already opened.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQLModels_DefaultImageFieldsModelSerializer extends JsonSerializer<CommonGraphQLModels$DefaultImageFieldsModel> {
  static {
    FbSerializerProvider.register(CommonGraphQLModels$DefaultImageFieldsModel.class, new CommonGraphQLModels_DefaultImageFieldsModelSerializer());
  }

  @Override
  public void serialize(CommonGraphQLModels$DefaultImageFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(CommonGraphQLModels$DefaultImageFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "width", value.width);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "height", value.height);
  }
}
