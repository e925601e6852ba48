/*
 * Writes the badge-count sub-model as a JSON object containing only its count key, and registers a
 * serializer instance with the provider on class load. Null input becomes a JSON null; otherwise
 * serializeFields fills the object between the braces that serialize writes.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_BadgeCountModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel.class, new FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_BadgeCountModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called on every path, including the null one.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The count value is handed to the helper as is. The key must match the deserializer's count
    // entry for a value to read back.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
