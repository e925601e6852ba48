/*
 * Writes a time range model as a JSON object and registers itself with FbSerializerProvider when
 * the class loads. serialize writes null or wraps the fields in braces. serializeFields writes
 * start, end and timezone and can run inside an object another serializer opened.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventBaseFragmentModel_TimeRangeModelSerializer extends JsonSerializer<EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class, new EventsGraphQLModels_EventBaseFragmentModel_TimeRangeModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so it is ready on both paths.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Written in the order start, end, timezone, straight from the fields. A null model yields
    // JSON null, not an empty object.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "start", value.start);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "end", value.end);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timezone", value.timezone);
  }
}
