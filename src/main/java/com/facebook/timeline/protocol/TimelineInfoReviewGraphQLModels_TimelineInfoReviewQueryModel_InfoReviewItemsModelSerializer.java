/*
 * Writes the info review items model of a timeline info review query as a JSON object with edges
 * and overflow_link keys, or as JSON null for a null model. Class loading registers an instance
 * with the serializer provider. serialize places the static serializeFields between the object
 * start and end tokens.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModelSerializer extends JsonSerializer<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel> {
  static {
    FbSerializerProvider.register(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel.class, new TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModelSerializer());
  }

  @Override
  public void serialize(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs on both paths, before the null check.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
    // Here edges is written before overflow_link, the reverse of the order used by the fragment
    // serializer.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "overflow_link", value.overflowLink);
  }
}
