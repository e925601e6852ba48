/*
 * Writes a timeline info review query model as a JSON object holding its info_review_items value,
 * or as JSON null for a null model. Loading the class registers an instance with the serializer
 * provider.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModelSerializer extends JsonSerializer<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel> {
  static {
    FbSerializerProvider.register(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel.class, new TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModelSerializer());
  }

  @Override
  public void serialize(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // For a null model, nothing but null is written, and the object tokens are skipped.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The nested items model goes through writeField under the snake_case key, matching the key
    // the deserializer reads.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "info_review_items", value.infoReviewItems);
  }
}
