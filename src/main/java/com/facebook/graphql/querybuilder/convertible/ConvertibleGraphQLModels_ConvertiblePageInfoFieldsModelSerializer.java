/*
 * Writes a page info model as a JSON object whose keys are the same four that the page info
 * deserializer reads: both cursors and both paging flags. An instance is registered with
 * FbSerializerProvider when the class loads, and serialize delegates the field writing to
 * serializeFields.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel> {
  static {
    FbSerializerProvider.register(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel.class, new ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelSerializer());
  }

  @Override
  public void serialize(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an object with empty fields.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Fields are written in a fixed order (end_cursor, has_next_page, has_previous_page,
   * start_cursor) and without braces, so they can be placed inside an object the caller has
   * already started.
   */
  public static void serializeFields(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "end_cursor", value.endCursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_next_page", value.hasNextPage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_previous_page", value.hasPreviousPage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "start_cursor", value.startCursor);
  }
}
