/*
 * Writes a ThreadQueriesModels$MessageInfoModel$MessageModel as a JSON object holding one "text"
 * entry, and registers itself with FbSerializerProvider when the class initializes. serialize
 * hands off to writeModel. For a null model that writes JSON null; otherwise it places writeFields
 * between the object's start and end.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ThreadQueriesModels_MessageInfoModel_MessageModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$MessageModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$MessageModel.class, new ThreadQueriesModels_MessageInfoModel_MessageModelSerializer());
  }

  public final void serialize(ThreadQueriesModels$MessageInfoModel$MessageModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$MessageInfoModel$MessageModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(ThreadQueriesModels$MessageInfoModel$MessageModel model, JsonGenerator jsonGenerator) throws IOException {
    // text uses the writeField overload that takes no SerializerProvider, unlike the nested fields
    // written by the other serializers here.
    AutoGenJsonHelper.writeField(jsonGenerator, "text", model.text);
  }
}
