/*
 * Binds the JSON keys of a user within an event to the model's Java fields for FbJsonDeserializer.
 * The keys are friendship_status, id, name, profile_picture and __type__. Loading the class
 * registers an instance with GlobalAutoGenDeserializerCache and builds the key map by reflection.
 * getField checks that map before the parent, and getJsonFields returns both key sets in a new
 * set.
 */
package com.facebook.events.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class EventsGraphQLModels_UserInEventFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> JSON_FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$UserInEventFragmentModel.class, new EventsGraphQLModels_UserInEventFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("friendship_status", FbJsonField.jsonField(EventsGraphQLModels$UserInEventFragmentModel.class.getDeclaredField("friendshipStatus")));
      fieldsByKey.put("id", FbJsonField.jsonField(EventsGraphQLModels$UserInEventFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(EventsGraphQLModels$UserInEventFragmentModel.class.getDeclaredField("name")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(EventsGraphQLModels$UserInEventFragmentModel.class.getDeclaredField("profilePicture")));
      // The key __type__ does not follow the snake-to-camel pattern of the keys above. It maps to
      // the field graphqlObjectType, so renaming either side needs this line changed too.
      fieldsByKey.put("__type__", FbJsonField.jsonField(EventsGraphQLModels$UserInEventFragmentModel.class.getDeclaredField("graphqlObjectType")));
      JSON_FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Rethrows unchecked, so a missing field surfaces as ExceptionInInitializerError when the
      // class is loaded.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Copies the map's keys and the parent's keys, if any, into a new set, so callers can change the
   * result freely.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(JSON_FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = JSON_FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public EventsGraphQLModels_UserInEventFragmentModelDeserializer() {
    init(EventsGraphQLModels$UserInEventFragmentModel.class);
  }
}
