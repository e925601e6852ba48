/*
 * Describes how the 33 JSON keys of an owned event node map onto fields of its model, for use by
 * the FbJsonDeserializer base. On class load the static block registers a new instance with
 * GlobalAutoGenDeserializerCache, fills fieldsByKey from reflected fields and publishes it as the
 * read-only jsonFields. getField answers lookups from that map and defers to the base class
 * otherwise, while getFieldMap and getJsonFields expose the same table. The sibling serializer
 * writes the same keys in the same order.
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

public class EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModel_OwnedEventsNodesModelDeserializer extends FbJsonDeserializer {
  /**
   * Assigned once in the static block as a read-only view over a map no other code holds, so its
   * entries cannot change after class initialization.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class, new EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModel_OwnedEventsNodesModelDeserializer());
    try {
      // Entries are added in the alphabetical order of the model's Java field names, not of the
      // JSON keys. That is why __type__ (field graphqlObjectType) sits between the friendEvent
      // keys and id. A HashMap keeps no order, so this order only helps when matching the
      // serializer's list.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each entry reflects a declared field by its exact name. If one is renamed or removed,
      // getDeclaredField throws NoSuchFieldException and the whole class fails to initialize.
      fieldsByKey.put("action_style", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("actionStyle")));
      fieldsByKey.put("can_guests_invite_friends", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("canGuestsInviteFriends")));
      fieldsByKey.put("connection_style", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("connectionStyle")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("created_for_group", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("createdForGroup")));
      fieldsByKey.put("creation_time", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("creationTime")));
      // Unlike most keys, this one is camelCase, exactly as the serializer writes it. Changing its
      // spelling on one side only would send the other spelling to the base class's getField.
      fieldsByKey.put("eventCategoryLabel", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("eventCategoryLabel")));
      fieldsByKey.put("event_creator", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("eventCreator")));
      fieldsByKey.put("event_description", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("eventDescription")));
      fieldsByKey.put("event_hosts", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("eventHosts")));
      fieldsByKey.put("event_place", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("eventPlace")));
      fieldsByKey.put("event_privacy_type", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("eventPrivacyType")));
      fieldsByKey.put("event_type", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("eventType")));
      fieldsByKey.put("event_viewer_capability", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("eventViewerCapability")));
      fieldsByKey.put("event_visibility", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("eventVisibility")));
      // This key and the next are camelCase and differ only in Maybes versus Members, so a typo
      // could map one onto the other's field.
      fieldsByKey.put("friendEventMaybesFirst5", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("friendEventMaybesFirst5")));
      fieldsByKey.put("friendEventMembersFirst5", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("friendEventMembersFirst5")));
      // The JSON key __type__ is the one entry whose field name, graphqlObjectType, shares no
      // words with its key. The serializer likewise reads this field directly rather than through
      // a getter.
      fieldsByKey.put("__type__", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("id")));
      fieldsByKey.put("is_all_day", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("isAllDay")));
      fieldsByKey.put("is_canceled", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("isCanceled")));
      fieldsByKey.put("is_privacy_locked", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("isPrivacyLocked")));
      fieldsByKey.put("is_scheduled", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("isScheduled")));
      fieldsByKey.put("name", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("name")));
      fieldsByKey.put("parent_group", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("parentGroup")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("saved_collection", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("savedCollection")));
      fieldsByKey.put("suggested_event_context_sentence", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("suggestedEventContextSentence")));
      fieldsByKey.put("time_range", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("timeRange")));
      fieldsByKey.put("url", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("url")));
      fieldsByKey.put("viewer_guest_status", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("viewerGuestStatus")));
      // The only entry using the two-argument form. It attaches UserInEventFragmentModel.class, a
      // model from outside this nesting chain, to the viewerInviters field.
      fieldsByKey.put("viewer_inviters", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("viewerInviters"), EventsGraphQLModels$UserInEventFragmentModel.class));
      fieldsByKey.put("viewer_saved_state", FbJsonField.jsonField(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getDeclaredField("viewerSavedState")));
      // After this wrap, callers of getFieldMap get a map whose put throws
      // UnsupportedOperationException, and fieldsByKey itself goes out of scope.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows unchecked exceptions as they are and wraps checked ones such
      // as NoSuchFieldException in a RuntimeException. In a static initializer this surfaces as
      // ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

  /**
   * Static, so it hides FbJsonDeserializer.getJsonFields instead of overriding it; which one runs
   * depends on the class named at the call site.
   */
  public static Set<String> getJsonFields() {
    // A new HashSet on each call lets callers modify the result without touching jsonFields.
    // Example: the 33 local keys plus a base set holding one other name give 34 entries, while a
    // base name equal to a local key still gives 33.
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // The base may return null, in which case only the local keys are returned.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // The local lookup comes first, so these 33 keys shadow any same-named mapping in the base.
    // For example, getField("__type__") returns the graphqlObjectType entry without consulting
    // super.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    // Keys missing from the table, such as one spelled differently from the serializer's, are
    // resolved by the base class.
    return super.getField(fieldName);
  }

  /**
   * Passes the node model class to init; the static block creates the one instance it registers
   * through this constructor.
   */
  public EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModel_OwnedEventsNodesModelDeserializer() {
    init(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class);
  }
}
