/*
 * Writes a photo-result model as a JSON object holding "page_info" and then "nodes". The static
 * initializer registers one instance with FbSerializerProvider for this model class. serialize
 * hands off to writeModel, which prepares the provider and writes JSON null for a null value. For
 * any other value, writeModel calls writeFields between the start-object and end-object calls.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel
 */
public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel> {
  static {
    com.facebook.common.json.FbSerializerProvider.register(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelSerializer());
  }
  
  @Override
  public final void serialize(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jg, serializerProvider);
  }
  
  private static void writeModel(
      SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel value, JsonGenerator jg,
      SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    // Fields must be written only between the start and end calls, or the JSON object would be
    // malformed.
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  private static void writeFields(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel value, JsonGenerator jg,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "page_info", value.getPageInfo());
    // The keys and their order follow the deserializer's table. Renaming a key on one side only
    // breaks round trips.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", value.getNodes());
  }
  
  
}
