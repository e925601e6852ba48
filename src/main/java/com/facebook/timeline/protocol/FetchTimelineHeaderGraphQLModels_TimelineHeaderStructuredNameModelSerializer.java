/*
 * Writes a TimelineHeaderStructuredNameModel as a JSON object with parts and text. The static
 * block registers an instance with FbSerializerProvider at class initialization. serialize
 * prepares the provider, emits null for a null model, and otherwise surrounds serializeFields with
 * object braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderStructuredNameModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderStructuredNameModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Precedes the null check, so it runs on every call.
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
   * Writes parts then text with no braces; parts is handed to writeField like any other value,
   * with the same provider.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "parts", value.parts);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
