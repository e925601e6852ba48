/*
 * Binds fourteen JSON keys of the viewer-capability model, "is_viewer_admin" and thirteen
 * "can_viewer_" flags, to their camelCase fields so the generic FbJsonDeserializer base can fill
 * the model by reflection. The static block registers an instance in
 * GlobalAutoGenDeserializerCache and then builds the unmodifiable table. getField, getFieldMap and
 * getJsonFields all read that table.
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

public class EventsGraphQLModels_EventViewerCapabilityModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds all fourteen entries after class initialization and is keyed by the JSON name, so a
   * lookup of "can_viewer_edit_host" yields the entry for canViewerEditHost.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$EventViewerCapabilityModel.class, new EventsGraphQLModels_EventViewerCapabilityModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("is_viewer_admin", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("isViewerAdmin")));
      fields.put("can_viewer_join", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerJoin")));
      fields.put("can_viewer_maybe", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerMaybe")));
      fields.put("can_viewer_decline", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerDecline")));
      fields.put("can_viewer_invite", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerInvite")));
      fields.put("can_viewer_post", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerPost")));
      fields.put("can_viewer_edit", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerEdit")));
      fields.put("can_viewer_report", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerReport")));
      fields.put("can_viewer_delete", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerDelete")));
      fields.put("can_viewer_save", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerSave")));
      fields.put("can_viewer_share", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerShare")));
      // Multi-word keys map word by word, so "can_viewer_send_message_to_guests" becomes
      // canViewerSendMessageToGuests. Renaming the field makes getDeclaredField throw at class
      // load.
      fields.put("can_viewer_send_message_to_guests", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerSendMessageToGuests")));
      fields.put("can_viewer_edit_host", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerEditHost")));
      fields.put("can_viewer_remove_self", FbJsonField.jsonField(EventsGraphQLModels$EventViewerCapabilityModel.class.getDeclaredField("canViewerRemoveSelf")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A failure in any of the fourteen lookups aborts the whole table, and the rethrow out of a
      // static block leaves the class unusable.
      throw Throwables.propagate(e);
    }
  }

  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    // Calls the base class's static method by name. Static methods don't dispatch, so this adds
    // the base names instead of calling this method again.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // The fourteen own keys are checked first and shadow any same-named key the base class knows.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public EventsGraphQLModels_EventViewerCapabilityModelDeserializer() {
    // init receives the capability model class; the static field table is not touched here.
    init(EventsGraphQLModels$EventViewerCapabilityModel.class);
  }
}
