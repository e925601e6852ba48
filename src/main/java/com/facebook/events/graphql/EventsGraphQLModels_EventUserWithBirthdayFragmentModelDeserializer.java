/*
 * Binds seven JSON keys of the user-with-birthday model to its fields so the generic
 * FbJsonDeserializer base can fill it by reflection. Snake_case keys map to camelCase fields, for
 * example "first_name" to firstName and "posted_item_privacy_scope" to postedItemPrivacyScope. The
 * static block registers an instance in GlobalAutoGenDeserializerCache and builds the shared
 * unmodifiable table. getField prefers that table and defers unknown keys to the base class.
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

public class EventsGraphQLModels_EventUserWithBirthdayFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$EventUserWithBirthdayFragmentModel.class, new EventsGraphQLModels_EventUserWithBirthdayFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(EventsGraphQLModels$EventUserWithBirthdayFragmentModel.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(EventsGraphQLModels$EventUserWithBirthdayFragmentModel.class.getDeclaredField("name")));
      // Each entry pairs the wire key with the declared field, so the JSON key and the Java name
      // can differ. The serializer must use the same key strings for a round trip.
      fields.put("first_name", FbJsonField.jsonField(EventsGraphQLModels$EventUserWithBirthdayFragmentModel.class.getDeclaredField("firstName")));
      fields.put("can_viewer_post", FbJsonField.jsonField(EventsGraphQLModels$EventUserWithBirthdayFragmentModel.class.getDeclaredField("canViewerPost")));
      fields.put("profile_picture", FbJsonField.jsonField(EventsGraphQLModels$EventUserWithBirthdayFragmentModel.class.getDeclaredField("profilePicture")));
      fields.put("birthdate", FbJsonField.jsonField(EventsGraphQLModels$EventUserWithBirthdayFragmentModel.class.getDeclaredField("birthdate")));
      fields.put("posted_item_privacy_scope", FbJsonField.jsonField(EventsGraphQLModels$EventUserWithBirthdayFragmentModel.class.getDeclaredField("postedItemPrivacyScope")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Throwables.propagate rethrows a checked exception such as NoSuchFieldException wrapped in
      // a RuntimeException. Thrown from a static block, it makes the class fail to initialize.
      throw Throwables.propagate(e);
    }
  }

  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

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
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public EventsGraphQLModels_EventUserWithBirthdayFragmentModelDeserializer() {
    init(EventsGraphQLModels$EventUserWithBirthdayFragmentModel.class);
  }
}
