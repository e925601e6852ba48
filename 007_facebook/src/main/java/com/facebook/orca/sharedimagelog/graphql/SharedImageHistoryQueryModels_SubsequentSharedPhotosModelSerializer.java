/*
 * Writes a subsequent-shared-photos model as a JSON object with the keys "imageCount" and
 * "photoResult", matching its deserializer. The serializer registers itself with
 * FbSerializerProvider on class initialization. serialize delegates to serializeModel, which wraps
 * writeFields in the object start and end markers.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SharedImageHistoryQueryModels$SubsequentSharedPhotosModel
 */
public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> {
  static {
    FbSerializerProvider.register(
      SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class,
      new SharedImageHistoryQueryModels_SubsequentSharedPhotosModelSerializer());
  }

  public final void serialize(
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    serializeModel(model, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel model,
    JsonGenerator jsonGenerator,
    SerializerProvider serializerProvider) throws IOException
  {
    // This comes before the null check, so it runs even when the model is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model produces JSON null and no fields.
    if (model == null)  {
      jsonGenerator.writeNull();
      return;
    }
    // writeFields is called between the start and end markers, so it must write only key/value
    // pairs.
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel model,
    JsonGenerator jsonGenerator,
    SerializerProvider serializerProvider) throws IOException
  {
    // Both fields use the overload that takes the provider, and they are written in this order.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "imageCount", model.imageCount);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photoResult", model.photoResult);
  }
}
