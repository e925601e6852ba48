/*
 * Writes an OriginalDimensionsModel as JSON null, or as an object with the keys x then y filled
 * from getX and getY. The static block registers one instance with FbSerializerProvider for the
 * model class as soon as this class is initialized.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for OriginalDimensionsModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_OriginalDimensionsModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel> {

  static {
    FbSerializerProvider.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_OriginalDimensionsModelSerializer());
  }

  @Override
  public final void serialize(SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Placed before the null test, so it runs on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Supplies the object's whole body; both dimension keys are written inside the start and end
    // markers.
    serializeDimensions(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }
  private static void serializeDimensions(SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel model, JsonGenerator jsonGenerator) throws IOException {
      // Keys are written in the order x, y, so output for a model with getX 640 and getY 480 reads
      // {"x":640,"y":480} when the helper writes numbers plainly.
      AutoGenJsonHelper.writeField(jsonGenerator, "x", model.getX());
      AutoGenJsonHelper.writeField(jsonGenerator, "y", model.getY());
  }
}
