/*
 * Maps the JSON keys of one event node (NodesModel) to its declared Java fields, 33 keys in all.
 * The static block first registers an instance with GlobalAutoGenDeserializerCache, then looks up
 * each field by reflection and stores it under its JSON key in a map that becomes read-only.
 * Lookups go through getField, which tries this map before the superclass. getJsonFields reports
 * this class's keys together with the superclass's. The map is filled once, at class
 * initialization, and is not changed after that.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModel_NodesModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class, new EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModel_NodesModelDeserializer());
    try {
      // The map is a HashMap, so the order of the put calls below does not affect lookup or the
      // order of the keys getJsonFields returns.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The JSON key __type__ is bound to the Java field graphqlObjectType; the key and the field
      // name share nothing, so both must be kept in step by hand.
      fieldsByKey.put("__type__", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("event_place", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("eventPlace")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("time_range", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("timeRange")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("event_hosts", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("eventHosts")));
      fieldsByKey.put("event_description", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("eventDescription")));
      fieldsByKey.put("event_viewer_capability", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("eventViewerCapability")));
      // viewer_inviters is the only one of the 33 entries given a second class argument,
      // UserInEventFragmentModel.class, besides the field.
      fieldsByKey.put("viewer_inviters", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("viewerInviters"), EventsGraphQLModels$UserInEventFragmentModel.class));
      fieldsByKey.put("saved_collection", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("savedCollection")));
      fieldsByKey.put("created_for_group", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("createdForGroup")));
      fieldsByKey.put("parent_group", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("parentGroup")));
      // These three keys, from here through eventCategoryLabel, are camelCase and match their Java
      // field names, unlike the snake_case keys around them. A lookup of
      // friend_event_maybes_first5 would miss this map and go to the superclass.
      fieldsByKey.put("friendEventMaybesFirst5", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("friendEventMaybesFirst5")));
      fieldsByKey.put("friendEventMembersFirst5", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("friendEventMembersFirst5")));
      fieldsByKey.put("eventCategoryLabel", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("eventCategoryLabel")));
      fieldsByKey.put("event_creator", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("eventCreator")));
      fieldsByKey.put("event_viewer_subscribed_source_profiles", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("eventViewerSubscribedSourceProfiles")));
      fieldsByKey.put("event_type", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("eventType")));
      fieldsByKey.put("viewer_guest_status", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("viewerGuestStatus")));
      fieldsByKey.put("url", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("url")));
      fieldsByKey.put("event_visibility", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("eventVisibility")));
      fieldsByKey.put("can_guests_invite_friends", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("canGuestsInviteFriends")));
      // Each is_ or can_ key maps to a field of the same words in camelCase, for example
      // is_privacy_locked to isPrivacyLocked.
      fieldsByKey.put("is_privacy_locked", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("isPrivacyLocked")));
      fieldsByKey.put("event_privacy_type", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("eventPrivacyType")));
      fieldsByKey.put("connection_style", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("connectionStyle")));
      fieldsByKey.put("action_style", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("actionStyle")));
      fieldsByKey.put("is_scheduled", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("isScheduled")));
      fieldsByKey.put("creation_time", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("creationTime")));
      fieldsByKey.put("is_canceled", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("isCanceled")));
      // id, url and name are the same in JSON and Java.
      fieldsByKey.put("id", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("id")));
      fieldsByKey.put("viewer_saved_state", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("viewerSavedState")));
      fieldsByKey.put("name", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("name")));
      fieldsByKey.put("is_all_day", FbJsonField.jsonField(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getDeclaredField("isAllDay")));
      // The local map is not kept anywhere else, so after it is wrapped the 33 entries stay fixed.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any failed lookup, such as NoSuchFieldException after a field is renamed, is rethrown
      // unchecked. In a static block that fails class initialization, so a single wrong field name
      // stops every key from being used.
      throw Throwables.propagate(e);
    }
  }

  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    // Worked case: with 33 local keys and a superclass set of k names that share none of them, the
    // result holds 33 + k names. A shared name is counted once, because this is a set.
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // When the superclass returns null, exactly the 33 local keys come back, in a new set that the
    // caller may change.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, getField("name") returns the entry for the field name, while
    // getField("friend_event_maybes_first5") finds nothing here and returns whatever
    // super.getField gives.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModel_NodesModelDeserializer() {
    init(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class);
  }
}
