/*
 * Writes an InlineActivityInfoModel$TaggableActivityIconModel as a JSON object whose single key is
 * image. When the class is initialized, it registers itself with FbSerializerProvider for that
 * class. serialize supplies the braces and the null case, and the static serializeFields writes
 * the key alone.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel> {

  static {
    // One serializer instance is built and registered here, during class initialization.
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null icon model is written as JSON null, and the method returns before any object is
    // opened.
    if(value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  public static void serializeFields(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // The image value is handed to writeField unchanged, so whatever serializer covers its type
    // decides how the nested value appears.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "image", value.image);
  }
}
