/*
 * Writes an info review overflow link model as a JSON object with icon, prompt and url keys, or as
 * JSON null when the model is null. The instance is registered with the serializer provider when
 * the class loads.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelineInfoReviewGraphQLModels_InfoReviewOverflowLinkModelSerializer extends JsonSerializer<TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel> {
  static {
    FbSerializerProvider.register(TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel.class, new TimelineInfoReviewGraphQLModels_InfoReviewOverflowLinkModelSerializer());
  }

  @Override
  public void serialize(TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so even a null model goes through provider preparation.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Start and end tokens bracket the static field writer, which writes only keys and values.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Writes icon, prompt and url in that order, each under the same name as its field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon", value.icon);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "prompt", value.prompt);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
  }
}
