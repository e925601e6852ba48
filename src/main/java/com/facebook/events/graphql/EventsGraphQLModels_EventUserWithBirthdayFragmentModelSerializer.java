/*
 * Writes the user-with-birthday model as a JSON object with seven keys, from "id" to
 * "posted_item_privacy_scope", matching the keys its deserializer maps. The static block registers
 * an instance with FbSerializerProvider. serialize writes JSON null for a null model and otherwise
 * wraps serializeFields in object braces.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventUserWithBirthdayFragmentModelSerializer extends JsonSerializer<EventsGraphQLModels$EventUserWithBirthdayFragmentModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventUserWithBirthdayFragmentModel.class, new EventsGraphQLModels_EventUserWithBirthdayFragmentModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventUserWithBirthdayFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Calls writeField for all seven entries in a fixed order. Nested values such as birthdate and
   * profilePicture are passed as they are to AutoGenJsonHelper.writeField.
   */
  public static void serializeFields(EventsGraphQLModels$EventUserWithBirthdayFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    // The field firstName goes out under "first_name", the key the deserializer maps back to it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "first_name", value.firstName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_post", value.canViewerPost);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "birthdate", value.birthdate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "posted_item_privacy_scope", value.postedItemPrivacyScope);
  }
}
