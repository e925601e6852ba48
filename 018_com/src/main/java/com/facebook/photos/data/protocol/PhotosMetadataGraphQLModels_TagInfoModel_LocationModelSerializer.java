/*
 * Writes a LocationModel as a JSON object with "x" and "y" members, or as JSON null for a null
 * model. A static initializer registers one instance with FbSerializerProvider on class
 * initialization. serialize opens and closes the object, while the static serializeFields writes
 * only the members.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_TagInfoModel_LocationModelSerializer
  extends JsonSerializer<PhotosMetadataGraphQLModels$TagInfoModel$LocationModel>
{
  static
  {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$TagInfoModel$LocationModel.class, new PhotosMetadataGraphQLModels_TagInfoModel_LocationModelSerializer());
  }
  
  @Override
  public void serialize(PhotosMetadataGraphQLModels$TagInfoModel$LocationModel locationModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    // The provider is prepared before the null check, so it is also prepared on the null path.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (locationModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(locationModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }
  
  /**
   * Expects a non-null model, because x and y are read directly. The caller must have started the
   * enclosing object.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$TagInfoModel$LocationModel locationModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The primitive doubles are boxed to Double before writeField; "x" is written before "y".
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "x", Double.valueOf(locationModel.x));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "y", Double.valueOf(locationModel.y));
  }
}
