/*
 * Writes an owned event node as a JSON object of 33 keys, each taken from the model's getters
 * except __type__, which reads the graphqlObjectType field directly. Loading the class registers
 * an instance with FbSerializerProvider. serialize prepares the provider, writes JSON null for a
 * null node, and otherwise wraps serializeFields in object braces. The keys and their order mirror
 * the sibling deserializer's table.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModel_OwnedEventsNodesModelSerializer extends JsonSerializer<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel> {
  static {
    // One serializer instance is built and registered each time the class is loaded.
    FbSerializerProvider.register(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class, new EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModel_OwnedEventsNodesModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    // The object is closed only after serializeFields, which keeps every key inside it; an
    // exception from any write leaves the object unclosed.
    jsonGenerator.writeEndObject();
  }

  /**
   * The write order sets the key order in the output. The list follows the model's field names
   * alphabetically, with __type__ falling between the friendEvent keys and id.
   */
  public static void serializeFields(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Values come through getters rather than the raw fields the deserializer fills, except for
    // __type__. writeField is called for every key, whatever the getter returns.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "action_style", value.getActionStyle());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_guests_invite_friends", value.getCanGuestsInviteFriends());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "connection_style", value.getConnectionStyle());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cover_photo", value.getCoverPhoto());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "created_for_group", value.getCreatedForGroup());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "creation_time", value.getCreationTime());
    // This key is camelCase, like the two friendEvent keys below, and each must stay spelled
    // exactly as the deserializer maps it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "eventCategoryLabel", value.getEventCategoryLabel());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_creator", value.getEventCreator());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_description", value.getEventDescription());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_hosts", value.getEventHosts());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_place", value.getEventPlace());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_privacy_type", value.getEventPrivacyType());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_type", value.getEventType());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_viewer_capability", value.getEventViewerCapability());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_visibility", value.getEventVisibility());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friendEventMaybesFirst5", value.getFriendEventMaybesFirst5());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friendEventMembersFirst5", value.getFriendEventMembersFirst5());
    // The only value read straight from a field; the deserializer fills the same graphqlObjectType
    // field from __type__.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_all_day", value.getIsAllDay());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_canceled", value.getIsCanceled());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_privacy_locked", value.getIsPrivacyLocked());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_scheduled", value.getIsScheduled());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.getName());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "parent_group", value.getParentGroup());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.getProfilePicture());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "saved_collection", value.getSavedCollection());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "suggested_event_context_sentence", value.getSuggestedEventContextSentence());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "time_range", value.getTimeRange());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.getUrl());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_guest_status", value.getViewerGuestStatus());
    // viewer_inviters is the field the deserializer ties to UserInEventFragmentModel.class. Here
    // writeField receives only the getter's value, with no extra type argument.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_inviters", value.getViewerInviters());
    // The last of the 33 writes. A new key added here also needs an entry in the deserializer's
    // table, or reading it back falls through to the base class's getField.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_saved_state", value.getViewerSavedState());
  }
}
