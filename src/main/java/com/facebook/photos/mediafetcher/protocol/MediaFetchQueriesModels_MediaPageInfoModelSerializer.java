/*
 * Writes a media page-info model as a JSON object of its five fields. The static block registers
 * one serializer instance for the model class with FbSerializerProvider when this class loads.
 * serialize handles null and the object braces, and serializeFields writes the fields in between.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MediaFetchQueriesModels_MediaPageInfoModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaPageInfoModel> {
  static {
    FbSerializerProvider.register(MediaFetchQueriesModels$MediaPageInfoModel.class, new MediaFetchQueriesModels_MediaPageInfoModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaPageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * This is public and static so that an enclosing model's serializer can write these fields
   * inside its own object. The caller must already have opened that object.
   */
  public static void serializeFields(MediaFetchQueriesModels$MediaPageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "delta_cursor", value.deltaCursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "end_cursor", value.endCursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_next_page", value.hasNextPage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_previous_page", value.hasPreviousPage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "start_cursor", value.startCursor);
  }
}
