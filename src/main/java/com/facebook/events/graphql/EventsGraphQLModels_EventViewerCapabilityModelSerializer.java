/*
 * Writes an event viewer-capability model as one JSON object with fourteen permission entries.
 * Loading the class registers a single shared instance with FbSerializerProvider. serialize
 * handles a null model and the object braces, then passes the key-value pairs to serializeFields,
 * which reads the model's fields directly instead of going through getters.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventViewerCapabilityModelSerializer extends JsonSerializer<EventsGraphQLModels$EventViewerCapabilityModel> {
  static {
    // Runs once, at class initialization. The one instance registered here serves every serialize
    // call, so it must keep no per-call state.
    FbSerializerProvider.register(EventsGraphQLModels$EventViewerCapabilityModel.class, new EventsGraphQLModels_EventViewerCapabilityModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventViewerCapabilityModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is set up even when only a null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields writes no braces. A caller that has already opened an object can call it
    // directly to embed these keys.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$EventViewerCapabilityModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys come out in this fixed order, each read straight from a model field; renaming any of
    // these strings changes the JSON that readers must expect.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_viewer_admin", value.isViewerAdmin);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_join", value.canViewerJoin);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_maybe", value.canViewerMaybe);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_decline", value.canViewerDecline);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_invite", value.canViewerInvite);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_post", value.canViewerPost);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_edit", value.canViewerEdit);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_report", value.canViewerReport);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_delete", value.canViewerDelete);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_save", value.canViewerSave);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_share", value.canViewerShare);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_send_message_to_guests", value.canViewerSendMessageToGuests);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_edit_host", value.canViewerEditHost);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_remove_self", value.canViewerRemoveSelf);
  }
}
