/*
 * Writes a FaceBoxUserModel as a JSON object with a single id key. When the class is initialized,
 * it registers itself with FbSerializerProvider for that model class. serialize adds the braces
 * and handles null, while serializeFields writes only the key.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_FaceBoxUserModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$FaceBoxUserModel> {

  static {
    // Registration happens inside the static block, so it takes effect only once the JVM
    // initializes this class.
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$FaceBoxUserModel.class, new PhotosMetadataGraphQLModels_FaceBoxUserModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$FaceBoxUserModel value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // For null, the output is the token null instead of {}, and serializeFields is skipped.
    if(value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  public static void serializeFields(PhotosMetadataGraphQLModels$FaceBoxUserModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Only one key is written, so a non-null model always becomes an object with exactly this
    // entry, for example {"id": ...}.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "id", value.id);
  }
}
