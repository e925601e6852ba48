/*
 * Writes an invitee candidate node model as a JSON object with a single id key, which is the same
 * key its deserializer reads. Loading the class registers one instance with FbSerializerProvider.
 * serialize prepares the provider, writes null for a null model, and otherwise brackets
 * serializeFields with the braces of an object.
 */
package com.facebook.events.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventsSuggestedInviteCandidatesQueryModel_EventInviteeCandidatesModel_EdgesModel_NodeModelSerializer extends JsonSerializer<EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel.class, new EventsGraphQLModels_EventsSuggestedInviteCandidatesQueryModel_EventInviteeCandidatesModel_EdgesModel_NodeModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Checked after prepareProvider, so the provider is prepared in both branches.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits the id pair without braces, so a caller that reuses it must already be inside an open
   * object.
   */
  public static void serializeFields(EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
  }
}
