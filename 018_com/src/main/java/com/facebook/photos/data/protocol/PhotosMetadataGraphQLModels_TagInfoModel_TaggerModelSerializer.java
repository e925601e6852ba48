/*
 * Writes a TaggerModel as a JSON object holding "__type__" and "name", or as JSON null when the
 * model is null. A static initializer hands one instance to FbSerializerProvider.register.
 * serialize brackets the object, while serializeFields emits just the members for a caller that
 * already has an object open.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_TagInfoModel_TaggerModelSerializer
  extends JsonSerializer<PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel>
{
  static
  {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel.class, new PhotosMetadataGraphQLModels_TagInfoModel_TaggerModelSerializer());
  }
  
  @Override
  public void serialize(PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel taggerModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    // Preparation happens before the null check, so the provider is prepared on both paths.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (taggerModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(taggerModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }
  
  /**
   * Needs a non-null model, because its fields are read without a check.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel taggerModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // graphqlObjectType is written under "__type__", the same key the matching deserializer maps
    // back to that field.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", taggerModel.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", taggerModel.name);
  }
}
