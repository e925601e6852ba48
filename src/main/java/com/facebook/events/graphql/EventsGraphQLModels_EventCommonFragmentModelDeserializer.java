/*
 * Maps the 32 JSON keys of EventCommonFragmentModel to FbJsonField entries built by reflection on
 * the model's declared fields, and registers a deserializer instance in
 * GlobalAutoGenDeserializerCache, all in the static initializer. The table is fixed after class
 * initialization: getFieldMap hands it out, getField resolves a key against it before falling back
 * to the parent, and getJsonFields reports its keys together with the parent's. Keys must match
 * those the serializer writes for the same model, or a written key would not be found here.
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

public class EventsGraphQLModels_EventCommonFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only view assigned once in the static block; a put through getFieldMap's result throws
   * UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Runs before jsonFields is assigned, so the registered instance exists while the table is
    // still null; if building the table throws, this registration has already taken place.
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$EventCommonFragmentModel.class, new EventsGraphQLModels_EventCommonFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // "__type__" binds to graphqlObjectType, a field name that cannot be reached from the key by
      // case conversion.
      fieldsByKey.put("__type__", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("action_style", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("actionStyle")));
      fieldsByKey.put("can_guests_invite_friends", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("canGuestsInviteFriends")));
      fieldsByKey.put("connection_style", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("connectionStyle")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("created_for_group", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("createdForGroup")));
      fieldsByKey.put("creation_time", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("creationTime")));
      // This key and the two friendEvent keys below are camelCase and identical to their field
      // names, unlike the snake_case keys around them, so incoming JSON must spell them exactly
      // so.
      fieldsByKey.put("eventCategoryLabel", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("eventCategoryLabel")));
      fieldsByKey.put("event_creator", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("eventCreator")));
      fieldsByKey.put("event_description", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("eventDescription")));
      fieldsByKey.put("event_hosts", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("eventHosts")));
      fieldsByKey.put("event_place", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("eventPlace")));
      fieldsByKey.put("event_privacy_type", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("eventPrivacyType")));
      fieldsByKey.put("event_type", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("eventType")));
      fieldsByKey.put("event_viewer_capability", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("eventViewerCapability")));
      fieldsByKey.put("event_visibility", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("eventVisibility")));
      fieldsByKey.put("friendEventMaybesFirst5", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("friendEventMaybesFirst5")));
      fieldsByKey.put("friendEventMembersFirst5", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("friendEventMembersFirst5")));
      fieldsByKey.put("id", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("is_all_day", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("isAllDay")));
      fieldsByKey.put("is_canceled", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("isCanceled")));
      fieldsByKey.put("is_privacy_locked", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("isPrivacyLocked")));
      fieldsByKey.put("is_scheduled", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("isScheduled")));
      fieldsByKey.put("name", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("name")));
      fieldsByKey.put("parent_group", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("parentGroup")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("saved_collection", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("savedCollection")));
      fieldsByKey.put("time_range", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("timeRange")));
      fieldsByKey.put("url", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("url")));
      fieldsByKey.put("viewer_guest_status", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("viewerGuestStatus")));
      // The only entry here with a second argument, UserInEventFragmentModel.class, paired with
      // the viewerInviters field.
      fieldsByKey.put("viewer_inviters", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("viewerInviters"), EventsGraphQLModels$UserInEventFragmentModel.class));
      fieldsByKey.put("viewer_saved_state", FbJsonField.jsonField(EventsGraphQLModels$EventCommonFragmentModel.class.getDeclaredField("viewerSavedState")));
      // The HashMap behind this view is not reachable from anywhere else, so the table cannot
      // change after this line.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any reflection failure, such as NoSuchFieldException when a listed field is renamed, is
      // rethrown unchecked and aborts class initialization.
      throw Throwables.propagate(e);
    }
  }

  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

  /**
   * Returns a new set on each call: own keys plus the parent's, skipped when those are null, so
   * "url" and "id" appear along with whatever FbJsonDeserializer reports; changing the result does
   * not touch jsonFields.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A key present here wins over any parent entry of the same name; only misses, including
    // unknown keys, reach super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public EventsGraphQLModels_EventCommonFragmentModelDeserializer() {
    // Ties this instance to EventCommonFragmentModel; the static block above creates one such
    // instance for the cache.
    init(EventsGraphQLModels$EventCommonFragmentModel.class);
  }
}
