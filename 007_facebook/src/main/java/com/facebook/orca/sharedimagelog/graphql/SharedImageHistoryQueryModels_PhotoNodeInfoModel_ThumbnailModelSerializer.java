/*
 * Writes a thumbnail model as a JSON object with the single key "uri", which its deserializer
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
 * Serializer for SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel> {
  static {
    FbSerializerProvider.register(
      SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class,
      new SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelSerializer());
  }

  public final void serialize(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    serializeModel(model, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel model,
    JsonGenerator jsonGenerator,
    SerializerProvider serializerProvider) throws IOException
  {
    // Runs for every call, because it comes before the null check.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null thumbnail is written as JSON null.
    if (model == null)  {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // No provider is passed, since the only field uses the overload without one.
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel model,
    JsonGenerator jsonGenerator) throws IOException
  {
    // The key and the field share the name "uri".
    AutoGenJsonHelper.writeField(jsonGenerator, "uri", model.uri);
  }
}
