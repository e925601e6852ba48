/*
 * Writes the nested album model as a JSON object with its id, the single key its deserializer
 * maps. One instance is registered with FbSerializerProvider on class initialization. serialize
 * writes null for a null album and otherwise wraps serializeFields in braces.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes only the id pair; any further album field needs a line here and a matching entry in the
   * deserializer.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
  }
}
