/*
 * Writes a ThreadQueriesModels$ParticipantInfoModel as a JSON object with "__type__", "email" and
 * "actor" in that order, and registers itself with FbSerializerProvider on class initialization.
 * serialize delegates to writeModel. That emits JSON null for a null model; otherwise it places
 * writeFields between the object's start and end.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ThreadQueriesModels_ParticipantInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$ParticipantInfoModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ParticipantInfoModel.class, new ThreadQueriesModels_ParticipantInfoModelSerializer());
  }

  /**
   * Writes the participant, or null for a null one.
   */
  public final void serialize(ThreadQueriesModels$ParticipantInfoModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$ParticipantInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs ahead of the null check, so it applies to null and non-null models alike.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(ThreadQueriesModels$ParticipantInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // graphqlObjectType and actor go through the writeField overload that takes the
    // SerializerProvider, while email uses the overload without it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, "email", model.email);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "actor", model.actor);
  }
}
