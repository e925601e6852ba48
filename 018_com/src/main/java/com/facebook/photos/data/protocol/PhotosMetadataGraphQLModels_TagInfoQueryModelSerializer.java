/*
 * Writes a TagInfoQueryModel as a JSON object holding one "edges" member, or as JSON null for a
 * null model. A static initializer registers one instance with FbSerializerProvider. serialize
 * opens and closes the object and delegates the member to serializeFields.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_TagInfoQueryModelSerializer
  extends JsonSerializer<PhotosMetadataGraphQLModels$TagInfoQueryModel>
{
  static
  {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$TagInfoQueryModel.class, new PhotosMetadataGraphQLModels_TagInfoQueryModelSerializer());
  }
  
  @Override
  public void serialize(PhotosMetadataGraphQLModels$TagInfoQueryModel tagInfoQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    // The provider is prepared first, including when the model is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (tagInfoQueryModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(tagInfoQueryModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }
  
  /**
   * Expects a non-null model inside an object the caller has already started.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$TagInfoQueryModel tagInfoQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    // The edges value is handed to writeField as is; no element-level handling happens in this
    // class.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", tagInfoQueryModel.edges);
  }
}
