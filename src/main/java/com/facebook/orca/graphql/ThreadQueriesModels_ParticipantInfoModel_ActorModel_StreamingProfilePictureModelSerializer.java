/*
 * Writes the actor's streaming profile picture as a JSON object of uri, width and height, the same
 * three keys its deserializer maps. serialize writes null for a null picture; otherwise it opens
 * an object, delegates to serializeFields and closes the object.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelSerializer extends JsonSerializer<ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel.class, new ThreadQueriesModels_ParticipantInfoModel_ActorModel_StreamingProfilePictureModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Done ahead of the null check, so every call prepares the provider first.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static and brace-free, so another serializer can write these three pairs into an object it has
   * already opened.
   */
  public static void serializeFields(ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "width", value.width);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "height", value.height);
  }
}
