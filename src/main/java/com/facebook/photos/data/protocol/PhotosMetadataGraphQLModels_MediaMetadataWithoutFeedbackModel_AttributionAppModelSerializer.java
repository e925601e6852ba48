/*
 * Writes the attribution app model as a JSON object with keys id, name, native_store_object and
 * square_logo, the same strings its deserializer maps. One instance is registered with
 * FbSerializerProvider on class initialization. serialize writes null for a null model and
 * otherwise wraps serializeFields in object braces.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes four pairs in the same order as the deserializer's table; reordering these lines
   * changes only the key order in the output, not which fields are written.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    // The nested native store object model has its own serializer registered with
    // FbSerializerProvider.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "native_store_object", value.nativeStoreObject);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "square_logo", value.squareLogo);
  }
}
