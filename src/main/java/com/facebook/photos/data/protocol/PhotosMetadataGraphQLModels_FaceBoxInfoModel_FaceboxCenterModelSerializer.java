/*
 * Turns a FaceboxCenterModel into a JSON object with keys x then y, or into JSON null for a null
 * model. It registers an instance with FbSerializerProvider during class initialization.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxCenterModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel.class, new PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxCenterModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the JSON literal null and the method returns before any object is
    // opened, so no braces are written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The order of these calls fixes the output order, x before y, and the keys match those the
    // deserializer's table reads.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "x", value.x);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "y", value.y);
  }
}
