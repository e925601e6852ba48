/*
 * Writes the subsequent-shared-photos model to JSON. The static initializer registers an instance
 * with FbSerializerProvider for that class, and serialize forwards each value to writeModel.
 * writeModel prepares the provider and handles null apart from other values. writeFields emits
 * "imageCount" and then "photoResult" from the model's getters through AutoGenJsonHelper.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel
 */
public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> {
  static {
    com.facebook.common.json.FbSerializerProvider.register(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModelSerializer());
  }
  
  @Override
  public final void serialize(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel value, JsonGenerator jg, SerializerProvider serializerProvider) {
    writeModel(value, jg, serializerProvider);
  }
  
  private static void writeModel(
      SharedImageHistoryQueryModels$SubsequentSharedPhotosModel value, JsonGenerator jg,
      SerializerProvider serializerProvider) {
    // Runs before the null branch, so the provider is prepared for null values too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model returns early, so writeFields never calls getters on null.
    if (value == null) {
      jg.i();
      return;
    }
    jg.g();
    writeFields(value, jg, serializerProvider);
    jg.h();
  }

  private static void writeFields(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel value, JsonGenerator jg,
      SerializerProvider serializerProvider) {
    // These keys match those in the deserializer's table, so data written here can be read back
    // there.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "imageCount", value.getImageCount());
    AutoGenJsonHelper.writeField(jg, serializerProvider, "photoResult", value.getPhotoResult());
  }
  
  
}
