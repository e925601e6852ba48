/*
 * Writes an image-count model as a JSON object with the single key "count", which its deserializer
 * reads back. The serializer registers itself with FbSerializerProvider on class initialization.
 * serialize delegates to serializeModel, which wraps writeFields in the object markers.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel
 */
public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel> {
  static {
    FbSerializerProvider.register(
      SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class,
      new SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelSerializer());
  }

  public final void serialize(
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    serializeModel(model, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel model,
    JsonGenerator jsonGenerator,
    SerializerProvider serializerProvider) throws IOException
  {
    // Runs before the null check, so it happens on every call.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as JSON null, so no count is emitted.
    if (model == null)  {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // No provider is passed, since the one field uses the overload without it.
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel model,
    JsonGenerator jsonGenerator) throws IOException
  {
    // The count is boxed with Integer.valueOf before it is written, so a count of 3 is passed as
    // the Integer 3 under the key "count".
    AutoGenJsonHelper.writeField(jsonGenerator, "count", Integer.valueOf(model.count));
  }
}
