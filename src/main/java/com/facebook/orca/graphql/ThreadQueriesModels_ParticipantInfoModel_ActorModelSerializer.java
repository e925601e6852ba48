/*
 * Writes a participant's actor as a JSON object with __type__, name, id and
 * streaming_profile_picture, in that order. After preparing the provider, serialize emits null for
 * a null actor and otherwise wraps serializeFields in braces.
 */
package com.facebook.orca.graphql;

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

  @Override
  public void serialize(ThreadQueriesModels$ParticipantInfoModel$ActorModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ThreadQueriesModels$ParticipantInfoModel$ActorModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The type key is written first, ahead of the data fields, and its value is read from
    // graphqlObjectType.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    // streamingProfilePicture is the nested picture model, which has its own registered serializer
    // in this package.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "streaming_profile_picture", value.streamingProfilePicture);
  }
}
