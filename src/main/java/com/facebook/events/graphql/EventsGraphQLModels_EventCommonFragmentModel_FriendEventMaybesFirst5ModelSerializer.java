/*
 * Writes the friends-maybe model as a JSON object with "viewer_friend_count" first and then
 * "edges", taken from viewerFriendCount and edges. serialize writes JSON null for a null model and
 * otherwise wraps serializeFields in braces. The static block registers an instance with
 * FbSerializerProvider when the class initializes.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventCommonFragmentModel_FriendEventMaybesFirst5ModelSerializer extends JsonSerializer<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class, new EventsGraphQLModels_EventCommonFragmentModel_FriendEventMaybesFirst5ModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * These keys are the same strings that the friends-maybe deserializer maps back to
   * viewerFriendCount and edges, so a rename must be made on both sides to keep them aligned.
   */
  public static void serializeFields(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_friend_count", value.viewerFriendCount);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
