/*
 * Turns an AdjustedSizeModel into JSON: a null model becomes JSON null, and any other model
 * becomes an object holding only its uri. The static block creates one instance and registers it
 * with FbSerializerProvider under the model class as soon as this class is initialized.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for AdjustedSizeModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel> {

  static {
    FbSerializerProvider.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelSerializer());
  }

  @Override
  public final void serialize(SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The object's whole body comes from serializeUri, written between the start and end markers,
    // so any new key belongs in that helper.
    serializeUri(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }
  private static void serializeUri(SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel model, JsonGenerator jsonGenerator) throws IOException {
      AutoGenJsonHelper.writeField(jsonGenerator, "uri", model.getUri());
  }
}
