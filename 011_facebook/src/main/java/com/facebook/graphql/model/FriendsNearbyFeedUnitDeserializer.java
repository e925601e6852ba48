/*
 * Tells the shared JSON deserializer which FriendsNearbyFeedUnit member each JSON key fills. A
 * static table maps keys to reflected fields or private setters. getField consults that table
 * first and falls back to the parent's lookup. Two key pairs reach the same data: "title" and
 * "friends_nearby_title" both set the title, and "items" and "friends_nearby_items" both set the
 * item list.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FriendsNearbyFeedUnitDeserializer extends FbJsonDeserializer {
  @Override
  public FbJsonField getField(String propertyName) {
    FbJsonField field = jsonFieldMap.get(propertyName);
    // Keys absent from the table are resolved by FbJsonDeserializer, not treated as errors here.
    if (field == null) {
      return super.getField(propertyName);
    }
    return field;
  }

  private static final Map<String,FbJsonField> jsonFieldMap;

  static {
    // The lookups are by name, so renaming a field or setter makes getDeclaredField or
    // getDeclaredMethod throw. Throwables.propagate rethrows that unchecked, and class
    // initialization fails.
    try {
      Map<String,FbJsonField> map = Maps.newHashMap();
      map.put("friends_nearby_creation_time", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyCreationTime")));
      map.put("cache_id", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredField("cacheId")));
      map.put("title", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredField("title")));
      map.put("debug_info", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredField("debugInfo")));
      map.put("tracking", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredField("tracking")));
      map.put("items", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredField("nearbyFriends")));
      map.put("friends_nearby_is_upsell", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyIsUpsell")));
      map.put("__type__", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredField("type")));
      map.put("friends_nearby_upsell_title", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyUpsellTitle")));
      map.put("friends_nearby_upsell_text", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyUpsellText")));
      map.put("friends_nearby_title", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredMethod("setFriendsNearbyTitle", GraphQLTextWithEntities.class)));
      // The List.class parameter type must match the setter's erased signature for the lookup to
      // succeed.
      map.put("friends_nearby_items", FbJsonField.jsonField(FriendsNearbyFeedUnit.class.getDeclaredMethod("setFriendsNearbyItems", List.class)));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh union of this table's keys and the parent's keys; a null parent set adds
   * nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFieldsList = Sets.newHashSet();
    jsonFieldsList.addAll(jsonFieldMap.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFieldsList.addAll(parentFields);
    }
    return jsonFieldsList;
  }

  public FriendsNearbyFeedUnitDeserializer() {
    init(FriendsNearbyFeedUnit.class);
  }
}
