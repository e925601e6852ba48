/*
 * Writes a DefaultTextWithEntitiesFieldsModel as a JSON object whose text sits under "text", the
 * same key the matching deserializer reads. A static block registers one instance with
 * FbSerializerProvider when the class loads. serialize deals with null and the enclosing braces,
 * and serializeFields writes the body.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel> {
  static {
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelSerializer());
  }

  @Override
  public void serialize(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the JSON literal null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the key–value pairs and no braces, so a caller that has already opened an object
   * can merge these fields into it. value must not be null, because its field is read directly.
   */
  public static void serializeFields(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
