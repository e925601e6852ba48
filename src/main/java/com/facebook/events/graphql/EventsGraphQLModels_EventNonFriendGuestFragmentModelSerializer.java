/*
 * Writes the non-friend-guest model as a JSON object holding only the "edges" key, the same key
 * its deserializer reads back. Registration with FbSerializerProvider happens once, when the class
 * is initialized. serialize writes null for a null model and otherwise wraps serializeFields in
 * object braces.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventNonFriendGuestFragmentModelSerializer extends JsonSerializer<EventsGraphQLModels$EventNonFriendGuestFragmentModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventNonFriendGuestFragmentModel.class, new EventsGraphQLModels_EventNonFriendGuestFragmentModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventNonFriendGuestFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$EventNonFriendGuestFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
