/*
 * Writes a creator model as a JSON object with the keys "__type__", "name" and "id", which are the
 * keys its deserializer reads. It registers itself with FbSerializerProvider for that model class
 * on class initialization. serialize hands off to serializeModel, which wraps writeFields between
 * the object start and end markers.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel> {
  static {
    FbSerializerProvider.register(
      SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class,
      new SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelSerializer());
  }

  public final void serialize(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    serializeModel(model, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel model,
    JsonGenerator jsonGenerator,
    SerializerProvider serializerProvider) throws IOException
  {
    // The provider is prepared before the null check, so this step runs even when only a JSON null
    // is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as a bare JSON null, not as an empty object.
    if (model == null)  {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel model,
    JsonGenerator jsonGenerator,
    SerializerProvider serializerProvider) throws IOException
  {
    // Only graphqlObjectType goes through the overload that takes the provider; name and id use
    // the one without it. Keys are emitted in the order of these calls.
    AutoGenJsonHelper.writeField(
      jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, "name", model.name);
    AutoGenJsonHelper.writeField(jsonGenerator, "id", model.id);
  }
}
