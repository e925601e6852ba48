/*
 * Writes the fragment's edges model as a JSON object holding its node, and writes JSON null for a
 * null model. A static block registers an instance with the serializer provider.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelineInfoReviewGraphQLModels_InfoReviewItemsFragmentModel_EdgesModelSerializer extends JsonSerializer<TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel> {
  static {
    FbSerializerProvider.register(TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel.class, new TimelineInfoReviewGraphQLModels_InfoReviewItemsFragmentModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The body goes through the static serializeFields, so the node key can also be written into
    // an object opened elsewhere.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The node value is handed to writeField as is, under the same key that the deserializer
    // reads.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
  }
}
