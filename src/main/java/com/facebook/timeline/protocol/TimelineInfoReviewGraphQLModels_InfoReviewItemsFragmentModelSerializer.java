/*
 * Writes an info review items fragment model as a JSON object with overflow_link and edges keys. A
 * null model is written as JSON null. An instance is registered with the serializer provider when
 * the class loads.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelineInfoReviewGraphQLModels_InfoReviewItemsFragmentModelSerializer extends JsonSerializer<TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel> {
  static {
    FbSerializerProvider.register(TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel.class, new TimelineInfoReviewGraphQLModels_InfoReviewItemsFragmentModelSerializer());
  }

  @Override
  public void serialize(TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared on both paths.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields is static and writes no braces, so it can also emit these keys inside an
    // object that another writer opened.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // overflow_link is written before edges, each under its snake_case JSON key.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "overflow_link", value.overflowLink);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
