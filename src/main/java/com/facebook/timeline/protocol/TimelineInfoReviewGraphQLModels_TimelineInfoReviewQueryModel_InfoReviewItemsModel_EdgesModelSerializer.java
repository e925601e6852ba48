/*
 * Writes one edge of a timeline info review query's items as a JSON object holding its node, or as
 * JSON null when the edge is null. An instance is registered with the serializer provider when the
 * class loads. serialize wraps the static serializeFields in object start and end tokens.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModel_EdgesModelSerializer extends JsonSerializer<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel> {
  static {
    FbSerializerProvider.register(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel.class, new TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Returning right after writeNull keeps the start and end tokens from being written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Only node is written here, with no braces, so the caller must already have an object open.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
  }
}
