/*
 * Writes a user-with-mutual-friends fragment model as a JSON object with the keys "id", "name",
 * "friendship_status", "profile_picture" and "mutual_friends", in that order. It registers an
 * instance with FbSerializerProvider for the model class at load time. serialize writes either
 * null or the braces and delegates the keys to serializeFields.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_UserInEventWithMutualFriendsFragmentModelSerializer extends JsonSerializer<EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel.class, new EventsGraphQLModels_UserInEventWithMutualFriendsFragmentModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // prepareProvider has already run when a null model is written as JSON null.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes values read directly from the model's fields, without braces, so it must run inside an
   * open object with a non-null value. No "__type__" key is written.
   */
  public static void serializeFields(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friendship_status", value.friendshipStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "mutual_friends", value.mutualFriends);
  }
}
