/*
 * Maps five JSON keys of a user-in-event fragment that also carries mutual friends onto the
 * model's declared fields, and registers an instance with GlobalAutoGenDeserializerCache for that
 * class. The map is built once in the static initializer and then frozen. getField checks it
 * before the FbJsonDeserializer lookup, and getJsonFields merges its keys with the parent's names.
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

public class EventsGraphQLModels_UserInEventWithMutualFriendsFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The registered instance is created while static initialization is still running, before
    // jsonFields has a value.
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel.class, new EventsGraphQLModels_UserInEventWithMutualFriendsFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Unlike the plain fragment's map, this one has no "__type__" entry. The order of the put
      // calls has no effect, since the map is only read by key.
      fields.put("id", FbJsonField.jsonField(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel.class.getDeclaredField("name")));
      fields.put("friendship_status", FbJsonField.jsonField(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel.class.getDeclaredField("friendshipStatus")));
      fields.put("profile_picture", FbJsonField.jsonField(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel.class.getDeclaredField("profilePicture")));
      // The "mutual_friends" key goes to mutualFriends. The class named MutualFriendsModel has its
      // own registered deserializer, which maps a "count" key.
      fields.put("mutual_friends", FbJsonField.jsonField(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel.class.getDeclaredField("mutualFriends")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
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

  public EventsGraphQLModels_UserInEventWithMutualFriendsFragmentModelDeserializer() {
    init(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel.class);
  }
}
