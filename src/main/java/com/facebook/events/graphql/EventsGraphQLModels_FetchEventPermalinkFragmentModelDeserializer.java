/*
 * Binds each JSON key of an event permalink payload to a reflected field of the fragment model, so
 * the FbJsonDeserializer base class can look fields up by key. Loading the class registers an
 * instance in GlobalAutoGenDeserializerCache and then builds the key table once. getField consults
 * that table before deferring to the base class, and getJsonFields reports the union of both key
 * sets. The table holds the same 46 keys, in the same order, that the matching serializer writes,
 * which keeps a serialize-then-deserialize round trip aligned.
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

public class EventsGraphQLModels_FetchEventPermalinkFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * A shared key-to-field table, assigned exactly once in the static block below. Because it is
   * final, a failed build leaves the class failing to initialize rather than holding a half-filled
   * table.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registers this deserializer for the fragment model class so the cache can hand it out by
    // model type; this runs before the key table below is assigned.
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class, new EventsGraphQLModels_FetchEventPermalinkFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField finds a field by its exact Java name, private fields included. Renaming
      // or removing a model field named here raises NoSuchFieldException, which lands in the catch
      // below.
      fieldsByKey.put("__type__", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("action_style", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("actionStyle")));
      fieldsByKey.put("can_guests_invite_friends", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("canGuestsInviteFriends")));
      fieldsByKey.put("can_view_members", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("canViewMembers")));
      fieldsByKey.put("connection_style", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("connectionStyle")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("created_for_group", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("createdForGroup")));
      fieldsByKey.put("creation_time", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("creationTime")));
      fieldsByKey.put("event_buy_ticket_display_url", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventBuyTicketDisplayUrl")));
      fieldsByKey.put("event_buy_ticket_url", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventBuyTicketUrl")));
      fieldsByKey.put("event_category_info", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventCategoryInfo")));
      // Unlike its neighbours, this key is camelCase. The JSON must use exactly this spelling, and
      // the serializer writes the same string, so both sides must change together.
      fieldsByKey.put("eventCategoryLabel", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventCategoryLabel")));
      fieldsByKey.put("event_creator", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventCreator")));
      fieldsByKey.put("event_decline_stories", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventDeclineStories")));
      fieldsByKey.put("event_description", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventDescription")));
      fieldsByKey.put("event_hosts", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventHosts")));
      fieldsByKey.put("event_invitees", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventInvitees")));
      fieldsByKey.put("event_maybes", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventMaybes")));
      fieldsByKey.put("event_members", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventMembers")));
      fieldsByKey.put("event_place", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventPlace")));
      fieldsByKey.put("event_privacy_type", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventPrivacyType")));
      fieldsByKey.put("event_ticket_info", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventTicketInfo")));
      fieldsByKey.put("event_type", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventType")));
      fieldsByKey.put("event_viewer_capability", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventViewerCapability")));
      fieldsByKey.put("event_visibility", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventVisibility")));
      fieldsByKey.put("event_weather", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("eventWeather")));
      // The three friendEvent...First5 keys also stay camelCase. For example, a payload key
      // "friend_event_invitees_first5" would not match here and would fall through to the base
      // class in getField.
      fieldsByKey.put("friendEventInviteesFirst5", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("friendEventInviteesFirst5")));
      fieldsByKey.put("friendEventMaybesFirst5", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("friendEventMaybesFirst5")));
      fieldsByKey.put("friendEventMembersFirst5", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("friendEventMembersFirst5")));
      fieldsByKey.put("id", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("is_all_day", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("isAllDay")));
      fieldsByKey.put("is_canceled", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("isCanceled")));
      fieldsByKey.put("is_privacy_locked", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("isPrivacyLocked")));
      fieldsByKey.put("is_scheduled", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("isScheduled")));
      fieldsByKey.put("live_permalink_time_range_sentence", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("livePermalinkTimeRangeSentence")));
      fieldsByKey.put("live_permalink_time_range_subtitle", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("livePermalinkTimeRangeSubtitle")));
      fieldsByKey.put("name", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("name")));
      fieldsByKey.put("parent_group", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("parentGroup")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("saved_collection", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("savedCollection")));
      fieldsByKey.put("supports_event_stories", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("supportsEventStories")));
      fieldsByKey.put("time_range", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("timeRange")));
      fieldsByKey.put("url", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("url")));
      fieldsByKey.put("viewer_guest_status", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("viewerGuestStatus")));
      // Only this entry passes a second argument, the UserInEventFragmentModel class, so this
      // binding carries a model type in addition to the field.
      fieldsByKey.put("viewer_inviters", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("viewerInviters"), EventsGraphQLModels$UserInEventFragmentModel.class));
      fieldsByKey.put("viewer_saved_state", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class.getDeclaredField("viewerSavedState")));
      // The unmodifiable view makes put or remove through getFieldMap throw
      // UnsupportedOperationException. The backing HashMap is referenced nowhere else, so the
      // table is fixed from here on.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows unchecked exceptions as they are and wraps checked ones,
      // such as NoSuchFieldException, in a RuntimeException. Thrown from a static block, this
      // surfaces as ExceptionInInitializerError when the class is first loaded.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns the shared read-only table itself, not a copy.
   */
  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

  /**
   * Builds a fresh mutable set on every call, so callers can change the result without affecting
   * this class or each other.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    // This is a static call on the base class, so it returns the base class's own names, and a
    // null result is skipped. For example, if it returned {"id"}, the union would still hold 46
    // names, because "id" is already present and the set drops the duplicate.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // This class's table is checked first, so a key defined here shadows a same-named key in the
    // base class. Only keys missing here reach super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Binds this instance to the fragment model class through the base class's init; the static
   * block's registration is one caller of this constructor.
   */
  public EventsGraphQLModels_FetchEventPermalinkFragmentModelDeserializer() {
    init(EventsGraphQLModels$FetchEventPermalinkFragmentModel.class);
  }
}
