/*
 * Writes a page-info model as a JSON object with end_cursor followed by has_next_page, registering
 * itself for the model class when the class is initialized. A null model is written as JSON null.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTaggableObjectGraphQLModels_MinutiaePageInfoModelSerializer extends JsonSerializer<FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel> {
  static {
    FbSerializerProvider.register(FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel.class, new FetchTaggableObjectGraphQLModels_MinutiaePageInfoModelSerializer());
  }

  @Override
  public void serialize(FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes no braces, so it can add these pairs to an object already opened by serialize or by
   * another caller; the key order matches the model's field order.
   */
  public static void serializeFields(FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "end_cursor", value.endCursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_next_page", value.hasNextPage);
  }
}
