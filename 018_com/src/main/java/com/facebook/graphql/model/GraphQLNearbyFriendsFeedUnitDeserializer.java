/*
 * Tells the shared reflective JSON reader which field of a nearby-friends feed unit each JSON key
 * fills. On class load it registers one instance with the global deserializer cache and builds an
 * unmodifiable key-to-field table. Two keys, __type__ and fetchTimeMs, point at fields declared on
 * GraphQLNearbyFriendsFeedUnit itself, and the rest point at fields of
 * GeneratedGraphQLNearbyFriendsFeedUnit. getField resolves a key through this table first and
 * falls back to the base deserializer, and getJsonFields reports the union of both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLNearbyFriendsFeedUnitDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // Registering here means that merely loading this class makes an instance available from
    // GlobalAutoGenDeserializerCache for GraphQLNearbyFriendsFeedUnit.
    GlobalAutoGenDeserializerCache.register(GraphQLNearbyFriendsFeedUnit.class, new GraphQLNearbyFriendsFeedUnitDeserializer());
    Map<String, FbJsonField> jsonFields;
    try {
      jsonFields = Maps.newHashMap();
      // __type__ and fetchTimeMs match the @JsonProperty names declared on
      // GraphQLNearbyFriendsFeedUnit, so these two lookups are made on that subclass, because
      // getDeclaredField does not search superclasses.
      jsonFields.put("__type__", FbJsonField.jsonField(GraphQLNearbyFriendsFeedUnit.class.getDeclaredField("type")));
      jsonFields.put("fetchTimeMs", FbJsonField.jsonField(GraphQLNearbyFriendsFeedUnit.class.getDeclaredField("fetchTimeMs")));
      // Every key ending in _items, and items itself, passes
      // GraphQLNearbyFriendsFeedUnitItem.class as the element type of its list; the title,
      // tracking, time and other plain keys pass none.
      jsonFields.put("apps_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("appsItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      // From here on the keys are snake_case while the fields are camelCase, so this string
      // pairing is the only link between them. Renaming a field without updating its key makes
      // getDeclaredField throw and stops the class from initializing.
      jsonFields.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("articleChainingTitle")));
      jsonFields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("cacheId")));
      jsonFields.put("celebs_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("celebsItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("celebsTitle")));
      jsonFields.put("collections_rating_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("collectionsRatingItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      // creation_time and friends_nearby_creation_time map to separate fields; neither one feeds
      // fetchTimeMs, which is filled only from its own key.
      jsonFields.put("creation_time", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("creationTime")));
      jsonFields.put("creative_pss_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("creativePssItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("creativePssTitle")));
      jsonFields.put("creative_pyml_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("creativePymlItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("creativePymlTitle")));
      jsonFields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("debugInfo")));
      jsonFields.put("friends_locations_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("friendsLocationsItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("friends_nearby_creation_time", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("friendsNearbyCreationTime")));
      jsonFields.put("friends_nearby_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("friendsNearbyItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      jsonFields.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      jsonFields.put("gysj_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("gysjItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("gysjTitle")));
      jsonFields.put("ig_pff_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("igPffItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      // items fills the list that GraphQLNearbyFriendsFeedUnit.postProcess walks to call
      // populateItems on each entry.
      jsonFields.put("items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("items"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("mobile_zero_upsell_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("mobileZeroUpsellItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      jsonFields.put("presence_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("presenceItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("pymk_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("pymkItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("pyml_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("pymlItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("pymlTitle")));
      jsonFields.put("pyml_with_large_image_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("pymlWithLargeImageItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      jsonFields.put("saved_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("savedItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("savedTitle")));
      jsonFields.put("social_wifi_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("socialWifiItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("socialWifiTitle")));
      jsonFields.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("surveyTitle")));
      jsonFields.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("surveyTracking")));
      jsonFields.put("title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("title")));
      jsonFields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("tracking")));
      jsonFields.put("trending_games_items", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("trendingGamesItems"), GraphQLNearbyFriendsFeedUnitItem.class));
      jsonFields.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnit.class.getDeclaredField("videoChainingTitle")));
      } catch (Exception e) {
      // Any reflection failure, such as NoSuchFieldException or SecurityException, is rethrown
      // unchecked, so class initialization fails instead of leaving the table half built.
      throw Throwables.propagate(e);
    }
    // Wrapped as unmodifiable because the map is public and static; callers can read it but cannot
    // add or change entries.
    jsonFieldMap = Collections.unmodifiableMap(jsonFields);
  }

  @Override
  public FbJsonField getField(final String fieldName) {
    // A key present in this table wins even if the base deserializer also knows it; only misses
    // reach super.getField.
    FbJsonField kfld = jsonFieldMap.get(fieldName);
    if (kfld == null) {
      kfld = super.getField(fieldName);
    }
    return kfld;
  }

  /**
   * Builds a new HashSet on each call, so a caller can change the result freely; when the base
   * returns null the set holds only this class's keys.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superfields = FbJsonDeserializer.getJsonFields();
    if (superfields != null)
    jsonFields.addAll(superfields);
    return jsonFields;
  }

  /**
   * Hands the target class to the base deserializer; the key table itself is static and shared by
   * every instance.
   */
  public GraphQLNearbyFriendsFeedUnitDeserializer() {
    init(GraphQLNearbyFriendsFeedUnit.class);
  }
}
