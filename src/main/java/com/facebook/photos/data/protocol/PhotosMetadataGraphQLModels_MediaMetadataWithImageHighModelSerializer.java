/*
 * Writes the image-high media metadata model as a JSON object holding the fields __type__ and
 * image_high_orig, using the same key strings the matching deserializer maps. Registration with
 * FbSerializerProvider happens on class initialization. serialize writes null for a null model and
 * otherwise wraps serializeFields in object braces.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_MediaMetadataWithImageHighModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithImageHighModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes no braces itself, so a caller that opens its own object can append these two pairs to
   * it.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_high_orig", value.imageHighOrig);
  }
}
