/*
 * Writes an hour model as a JSON object with "end" then "start", or as JSON null for a null model,
 * and registers itself for that model type in its static initializer. serializeFields writes the
 * two pairs without braces, so serialize supplies them around it.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderPageHourFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderPageHourFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // prepareProvider runs even when the value is null, since it precedes the check.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The output order, end then start, is fixed by these two calls.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "end", value.end);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "start", value.start);
  }
}
