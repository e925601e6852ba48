/*
 * Writes a FaceBoxSuggestionsQueryModel as a JSON object holding its count and edges keys. When
 * the class is initialized, it registers itself with FbSerializerProvider for that model class.
 * serialize opens and closes the object around serializeFields. serializeFields is public and
 * static, so other code can call it to write just these keys into an object it has already opened.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel> {

  static {
    // Static initializers run once, when the class is first initialized, so this registration
    // exists only after this class has been loaded.
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class, new PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as JSON null, not as an empty object, so serializeFields is never
    // reached with a null value.
    if(value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  public static void serializeFields(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Keys come out in this order, count then edges; count goes through Integer.valueOf, so
    // writeField receives an Integer object.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "count", Integer.valueOf(value.count));
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "edges", value.edges);
  }
}
