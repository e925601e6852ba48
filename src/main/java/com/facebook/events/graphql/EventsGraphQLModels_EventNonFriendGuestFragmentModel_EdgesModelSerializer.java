/*
 * Serializes the non-friend-guest edge model as a JSON object with the single key "node", matching
 * its deserializer. One instance is registered with FbSerializerProvider at class load. serialize
 * covers the null case and the object braces, and serializeFields writes the one field.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventNonFriendGuestFragmentModel_EdgesModelSerializer extends JsonSerializer<EventsGraphQLModels$EventNonFriendGuestFragmentModel$EdgesModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventNonFriendGuestFragmentModel$EdgesModel.class, new EventsGraphQLModels_EventNonFriendGuestFragmentModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventNonFriendGuestFragmentModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object. serializeFields is skipped
    // here because it reads value.node.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$EventNonFriendGuestFragmentModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
  }
}
