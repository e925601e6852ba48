/*
 * Writes a message model as a JSON object with the single key "text", which matches its
 * deserializer. The serializer registers itself with FbSerializerProvider on class initialization.
 * serialize passes through to serializeModel, which brackets writeFields with the object markers.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel> {
  static {
    FbSerializerProvider.register(
      SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class,
      new SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelSerializer());
  }

  public final void serialize(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    serializeModel(model, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel model,
    JsonGenerator jsonGenerator,
    SerializerProvider serializerProvider) throws IOException
  {
    // Prepared before the null check, so this step runs even for a null model.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null instead of an empty object.
    if (model == null)  {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Unlike the other serializers here, writeFields gets no provider, because its single field
    // uses the overload without one.
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel model,
    JsonGenerator jsonGenerator) throws IOException
  {
    // A model whose text is "hi" comes out as an object holding just the key "text", so {"text":
    // ...}.
    AutoGenJsonHelper.writeField(jsonGenerator, "text", model.text);
  }
}
