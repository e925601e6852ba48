/*
 * Writes an EdgesModel as a JSON object with "cursor", "node" and "tag" members, or as JSON null
 * for a null model. A static initializer registers one instance with FbSerializerProvider.
 * serialize opens and closes the object around serializeFields, which writes the three members in
 * that order.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModelSerializer
  extends JsonSerializer<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel>
{
  static
  {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel.class, new PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModelSerializer());
  }
  
  @Override
  public void serialize(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    // This runs before the null check, so even a null model triggers provider preparation.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (edgesModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(edgesModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }
  
  /**
   * The caller must pass a non-null model and must already have opened the enclosing object.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cursor", edgesModel.cursor);
    // node and tag are passed to writeField as objects; how they are rendered is decided there,
    // not here.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", edgesModel.node);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tag", edgesModel.tag);
  }
}
