/*
 * Writes the page-info model as a JSON object. Loading the class registers an instance with
 * FbSerializerProvider. serialize handles null and the object braces, and serializeFields writes
 * the four key/value pairs in a fixed order.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQL2Models_DefaultPageInfoFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultPageInfoFieldsModel> {
  static {
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class, new CommonGraphQL2Models_DefaultPageInfoFieldsModelSerializer());
  }

  @Override
  public void serialize(CommonGraphQL2Models$DefaultPageInfoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so preparation also happens for null values.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      // A null model becomes a JSON null rather than an empty object.
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the pairs, without braces, so the caller must already have started an object. The
   * keys match those the deserializer maps.
   */
  public static void serializeFields(CommonGraphQL2Models$DefaultPageInfoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "start_cursor", value.startCursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "end_cursor", value.endCursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_previous_page", value.hasPreviousPage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_next_page", value.hasNextPage);
  }
}
