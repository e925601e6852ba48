/*
 * Builds, once at class load, a table from the wire names of the friends-locations feed unit to
 * reflected fields of its generated superclass, and answers key lookups from that table before
 * deferring to FbJsonDeserializer. getField resolves one key at a time, while getJsonFields
 * reports every known key; both read the same static table. Each entry is resolved by exact field
 * name, so renaming or removing a field in the generated class makes class initialization fail
 * instead of quietly dropping that key.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLFriendsLocationsFeedUnit to the fields GeneratedGraphQLFriendsLocationsFeedUnit declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLFriendsLocationsFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * Public, unmodifiable view of the key table, assigned only once the static block has filled it
   * without error.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance handed to the cache is built by the constructor below, which calls init for the
    // feed unit model.
    GlobalAutoGenDeserializerCache.register(GraphQLFriendsLocationsFeedUnit.class, new GraphQLFriendsLocationsFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // A repeated key would replace the earlier entry, since HashMap.put overwrites; the 41 keys
      // below are all distinct.
      fields = Maps.newHashMap();
      // getDeclaredField sees only fields declared directly on the named class, so each name must
      // match a field of GeneratedGraphQLFriendsLocationsFeedUnit exactly, and an inherited field
      // would not be found. Every key ending in items, and only those, passes
      // GraphQLFriendLocationFeedUnitItem as a second argument giving the element class.
      fields.put("apps_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("appsItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("articleChainingTitle")));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("celebs_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("celebsItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("celebsTitle")));
      fields.put("collections_rating_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("collectionsRatingItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      fields.put("creation_time", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("creationTime")));
      fields.put("creative_pss_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("creativePssItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("creativePssTitle")));
      fields.put("creative_pyml_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("creativePymlItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("creativePymlTitle")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("footer", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("footer")));
      fields.put("friends_locations_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("friendsLocationsItems"), GraphQLFriendLocationFeedUnitItem.class));
      // Separate from creation_time; each of the two keys fills its own field.
      fields.put("friends_nearby_creation_time", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("friendsNearbyCreationTime")));
      fields.put("friends_nearby_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("friendsNearbyItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      fields.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      fields.put("gysj_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("gysjItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("gysjTitle")));
      fields.put("ig_pff_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("igPffItems"), GraphQLFriendLocationFeedUnitItem.class));
      // The bare key items has its own field, apart from the prefixed keys such as pymk_items.
      fields.put("items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("items"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("mobile_zero_upsell_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("mobileZeroUpsellItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      fields.put("presence_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("presenceItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("pymk_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("pymkItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("pyml_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("pymlItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("pymlTitle")));
      fields.put("pyml_with_large_image_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("pymlWithLargeImageItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("saved_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("savedItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("savedTitle")));
      fields.put("social_wifi_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("socialWifiItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("socialWifiTitle")));
      fields.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("surveyTitle")));
      fields.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("surveyTracking")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("tracking")));
      fields.put("trending_games_items", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("trendingGamesItems"), GraphQLFriendLocationFeedUnitItem.class));
      fields.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLFriendsLocationsFeedUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // Any reflection failure is rethrown unchecked; leaving a static initializer that way
      // surfaces as ExceptionInInitializerError, and later uses of the class then fail with
      // NoClassDefFoundError.
      throw Throwables.propagate(e);
    }
    // Callers of the public field cannot add or remove keys; the local map is reachable nowhere
    // else.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Table hits win over the base class: getField("cache_id") returns the entry for cacheId,
    // while an unlisted key such as "foo" goes to FbJsonDeserializer.getField and returns whatever
    // that yields.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Hides, rather than overrides, the static base method it calls. Builds a fresh mutable set on
   * each call, so callers may change it freely: the 41 table keys plus the base set, and a null
   * base set is skipped, leaving just the 41.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  /**
   * Each instance is bound to the feed unit model through init; the static block creates the
   * instance the cache holds.
   */
  public GraphQLFriendsLocationsFeedUnitDeserializer() {
    init(GraphQLFriendsLocationsFeedUnit.class);
  }
}
