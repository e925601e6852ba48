/*
 * Writes a friend-guest model as a JSON object with the single key "edges", taken from its edges
 * field. serialize runs prepareProvider, writes JSON null for a null model and otherwise brackets
 * serializeFields with object braces. The static block registers an instance with
 * FbSerializerProvider on class initialization.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventFriendGuestFragmentModelSerializer extends JsonSerializer<EventsGraphQLModels$EventFriendGuestFragmentModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventFriendGuestFragmentModel.class, new EventsGraphQLModels_EventFriendGuestFragmentModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventFriendGuestFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Public and static, so a caller with an open object can write just the "edges" pair into it.
   */
  public static void serializeFields(EventsGraphQLModels$EventFriendGuestFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
