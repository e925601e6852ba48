/*
 * Writes a NodeModel as a JSON object holding "__type__", "id" and "name", in that order, or as
 * JSON null when the model is null. A static initializer hands one instance to
 * FbSerializerProvider.register. serialize brackets the object, while the static serializeFields
 * writes only the members for a caller that already has an object open.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModel_NodeModelSerializer
  extends JsonSerializer<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel>
{
  static
  {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel.class, new PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModel_NodeModelSerializer());
  }
  
  @Override
  public void serialize(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel nodeModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    // Preparation comes before the null check, so it also happens when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (nodeModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(nodeModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }
  
  /**
   * Reads the model's fields directly, so the model must be non-null.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel nodeModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", nodeModel.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", nodeModel.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", nodeModel.name);
  }
}
