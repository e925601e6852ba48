/*
 * Serializes a TimelineHeaderRecentPhotoFieldsModel to a JSON object holding focus and photo. A
 * static block registers the instance with FbSerializerProvider. serialize prepares the provider,
 * maps a null model to JSON null, and otherwise wraps serializeFields in braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderRecentPhotoFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderRecentPhotoFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so every call prepares the provider.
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
   * Writes focus then photo with no braces, so callers need an object already open, as serialize
   * provides. photo is passed to writeField with the same provider.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "focus", value.focus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "photo", value.photo);
  }
}
