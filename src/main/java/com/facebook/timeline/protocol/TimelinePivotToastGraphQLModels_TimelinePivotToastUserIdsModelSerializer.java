/*
 * Writes a user ids model as a JSON object holding only "id". Class loading registers an instance
 * with FbSerializerProvider. serialize adds the braces and turns a null model into JSON null,
 * while serializeFields writes the pair.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelinePivotToastGraphQLModels_TimelinePivotToastUserIdsModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel> {
  static {
    FbSerializerProvider.register(TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastUserIdsModelSerializer());
  }

  @Override
  public void serialize(TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so it runs on every call.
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
   * Needs a non-null value and an object already open on the generator.
   */
  public static void serializeFields(TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
  }
}
