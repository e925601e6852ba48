/*
 * Writes a ThreadQueriesModels$ParticipantInfoModel$ActorModel as a JSON object with "__type__",
 * "name", "id" and "streaming_profile_picture", and registers itself with FbSerializerProvider
 * when the class initializes. serialize delegates to writeModel. That writes JSON null for a null
 * model; otherwise it opens an object, lets writeFields fill it and closes it.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ThreadQueriesModels_ParticipantInfoModel_ActorModelSerializer extends JsonSerializer<ThreadQueriesModels$ParticipantInfoModel$ActorModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ParticipantInfoModel$ActorModel.class, new ThreadQueriesModels_ParticipantInfoModel_ActorModelSerializer());
  }

  /**
   * Writes the actor, or null for a null one.
   */
  public final void serialize(ThreadQueriesModels$ParticipantInfoModel$ActorModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$ParticipantInfoModel$ActorModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The provider is passed down because two of the four fields use the writeField overload that
    // takes it.
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(ThreadQueriesModels$ParticipantInfoModel$ActorModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, "name", model.name);
    // name and id use the overload without the provider. Fields come out in call order, so the
    // output reads __type__, name, id, streaming_profile_picture.
    AutoGenJsonHelper.writeField(jsonGenerator, "id", model.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "streaming_profile_picture", model.streamingProfilePicture);
  }
}
