/*
 * Writes the title sub-model as a JSON object containing its text key, and registers a serializer
 * instance with the provider once the class loads. serialize covers the null case and the
 * surrounding braces; serializeFields emits the single pair.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_TitleModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel.class, new FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_TitleModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // For a null title the output is the bare token null, with no braces.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Expects a non-null value and an object that is already open. The text key matches the title
   * deserializer's table.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
