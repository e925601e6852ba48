/*
 * Serializes a TimelineHighQualityContextUserFieldsModel to JSON, writing null for a null model
 * and otherwise an object with one key, timeline_context_items. A static block registers an
 * instance with FbSerializerProvider on class load, and serialize places the output of
 * serializeFields between the object braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHighQualityContextUserFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHighQualityContextUserFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes the key only, so a caller must already be inside an open JSON object. The
   * TimelineHeaderUserFieldsWithContextModel serializer writes this same key.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timeline_context_items", value.timelineContextItems);
  }
}
