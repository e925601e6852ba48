/*
 * Writes an InlineActivityInfoModel$TaggableActivityIconModel$ImageModel as a JSON object with one
 * uri key. When the class is initialized, it registers itself with FbSerializerProvider for that
 * class. serialize adds the braces and writes JSON null for a null model. The static
 * serializeFields writes only the uri entry, so it can also be called inside an object that is
 * already open.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel> {

  static {
    // Registration lives in the static initializer, so it runs once per class load and needs no
    // explicit call.
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // The null check comes before writeStartObject, so a null image model yields null rather than
    // an empty {} object.
    if(value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  public static void serializeFields(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // This is the only key written, so a non-null model always becomes an object of the form
    // {"uri": ...}.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "uri", value.uri);
  }
}
