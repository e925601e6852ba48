/*
 * Writes a FaceBoxInfoModel as a JSON object and registers itself with FbSerializerProvider when
 * the class initializes. serialize wraps serializeFields in start and end object calls.
 * serializeFields writes the four keys under the same names the deserializer's table uses.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_FaceBoxInfoModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$FaceBoxInfoModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$FaceBoxInfoModel.class, new PhotosMetadataGraphQLModels_FaceBoxInfoModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$FaceBoxInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this also happens for null values.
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
   * Writes only keys and values, no braces; the caller must already have opened an object, as
   * serialize does.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$FaceBoxInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "facebox_center", value.faceboxCenter);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "facebox_size", value.faceboxSize);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tag_suggestions", value.tagSuggestions);
  }
}
