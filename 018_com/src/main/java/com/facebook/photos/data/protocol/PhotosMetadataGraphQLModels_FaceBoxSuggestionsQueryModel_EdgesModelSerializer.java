/*
 * Writes one FaceBoxSuggestionsQueryModel$EdgesModel as a JSON object with a cursor key and a node
 * key. When the class is initialized, it registers itself with FbSerializerProvider for that
 * class. serialize handles null and the object braces. The static serializeFields writes only the
 * two keys, so it can fill an object that another serializer has already opened.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel> {

  static {
    // The instance is created and registered once, at class initialization, and that single
    // instance is the one the provider holds.
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class, new PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null input produces a bare JSON null and returns before writeStartObject, so no half-written
    // object is left in the output.
    if(value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  public static void serializeFields(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Writes cursor before node, and each value goes to writeField as it is stored on the model.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "cursor", value.cursor);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "node", value.node);
  }
}
