/*
 * Writes the native store object model as a JSON object with native_store_id and native_store_url,
 * the keys its deserializer maps. One instance is registered with FbSerializerProvider when the
 * class is initialized. serialize writes null for a null model and otherwise wraps serializeFields
 * in braces.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_NativeStoreObjectModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_NativeStoreObjectModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so every call runs it.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model yields JSON null, not an object with two null values.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes both pairs without braces, so it can also fill an object a caller has already opened.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "native_store_id", value.nativeStoreId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "native_store_url", value.nativeStoreUrl);
  }
}
