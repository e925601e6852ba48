/*
 * Writes an album model to JSON as an object holding only its id. Loading the class registers one
 * shared instance with FbSerializerProvider. serialize then either writes null or wraps
 * serializeFields in the object's start and end tokens.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModel_AlbumModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel> {
  static {
    // Registration runs once, at class initialization; until this class is loaded, this line has
    // not run.
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel.class, new FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModel_AlbumModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the JSON token null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The key id must match what readers of this JSON expect for the album's id field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
  }
}
