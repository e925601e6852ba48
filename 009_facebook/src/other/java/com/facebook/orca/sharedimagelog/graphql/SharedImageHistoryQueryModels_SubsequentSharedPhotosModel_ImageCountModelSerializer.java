/*
 * Writes the image-count model as a JSON object holding its single "count" field. The static
 * initializer registers an instance with FbSerializerProvider. serialize forwards to writeModel,
 * which prepares the provider, handles a null model separately, and then calls writeFields.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel
 */
public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel> {
  static {
    com.facebook.common.json.FbSerializerProvider.register(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelSerializer());
  }
  
  @Override
  public final void serialize(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel value, JsonGenerator jg, SerializerProvider serializerProvider) {
    writeModel(value, jg, serializerProvider);
  }
  
  private static void writeModel(
      SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel value, JsonGenerator jg,
      SerializerProvider serializerProvider) {
    // The provider is prepared before the null check, so this also happens for null values.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.i();
      return;
    }
    jg.g();
    writeFields(value, jg);
    jg.h();
  }

  private static void writeFields(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel value, JsonGenerator jg) {
    // This writeField overload takes no provider, and writeFields receives none.
    AutoGenJsonHelper.writeField(jg, "count", value.getCount());
  }
  
  
}
