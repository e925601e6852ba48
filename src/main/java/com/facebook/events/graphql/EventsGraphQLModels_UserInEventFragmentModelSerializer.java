/*
 * Writes a user-in-event fragment model as a JSON object with the keys "__type__",
 * "friendship_status", "id", "name" and "profile_picture", in that order. It registers an instance
 * with FbSerializerProvider for the model class when the class loads. serialize covers null and
 * the braces; serializeFields writes the keys.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_UserInEventFragmentModelSerializer extends JsonSerializer<EventsGraphQLModels$UserInEventFragmentModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$UserInEventFragmentModel.class, new EventsGraphQLModels_UserInEventFragmentModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$UserInEventFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null, and prepareProvider has still run first.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Reads the model's fields directly rather than through getters and writes no braces, so the
   * caller must supply the enclosing object and a non-null value.
   */
  public static void serializeFields(EventsGraphQLModels$UserInEventFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friendship_status", value.friendshipStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
  }
}
