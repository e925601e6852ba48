/*
 * Writes a message-object model as a JSON object with the keys "__type__", "id" and "message", the
 * same keys its deserializer reads. The serializer registers itself with FbSerializerProvider on
 * class initialization. serialize delegates to serializeModel, which emits the object markers
 * around writeFields.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel> {
  static {
    FbSerializerProvider.register(
      SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class,
      new SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelSerializer());
  }

  public final void serialize(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    serializeModel(model, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel model,
    JsonGenerator jsonGenerator,
    SerializerProvider serializerProvider) throws IOException
  {
    // This runs before the null check, so the provider is prepared for every call, including a
    // null model.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // For a null model only a JSON null is written, and writeFields is never reached.
    if (model == null)  {
      jsonGenerator.writeNull();
      return;
    }
    // The start and end markers bracket every field write, so writeFields must only emit key/value
    // pairs.
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel model,
    JsonGenerator jsonGenerator,
    SerializerProvider serializerProvider) throws IOException
  {
    // "__type__" and "message" use the overload that takes the provider; "id" uses the one without
    // it. Output key order follows these calls.
    AutoGenJsonHelper.writeField(
      jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, "id", model.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "message", model.message);
  }
}
