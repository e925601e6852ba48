/*
 * Binds JSON keys of a GraphQLCelebrationsFeedUnit payload to fields found by reflection, so a
 * generic FbJsonDeserializer can fill the object. A static block registers one instance with
 * GlobalAutoGenDeserializerCache. A second static block builds the read-only jsonFieldMap from
 * JSON key to field. getField answers a key from that map and otherwise defers to the base class.
 * getJsonFields reports the union of this map's keys and the base class's keys. The keys here are
 * the same names GraphQLCelebrationsFeedUnitSerializer writes, so output from that serializer can
 * be read back.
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

/** Deserializer for GraphQLCelebrationsFeedUnit */
public class GraphQLCelebrationsFeedUnitDeserializer extends FbJsonDeserializer {
  static {
    // Runs once, when the class is initialized, so the cache holds a single shared deserializer
    // instance keyed by GraphQLCelebrationsFeedUnit.
    GlobalAutoGenDeserializerCache.register(
        GraphQLCelebrationsFeedUnit.class,
        new GraphQLCelebrationsFeedUnitDeserializer());
  }

  public GraphQLCelebrationsFeedUnitDeserializer() {
    // init ties this instance to its target class; the base deserializer uses that class when it
    // builds and fills objects.
    this.init(GraphQLCelebrationsFeedUnit.class);
  }

  /**
   * Keyed by the JSON name, not the Java field name, for example "cache_id" maps to the field
   * cacheId. It is read-only once the static block finishes, so every instance can share it
   * without copying.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    try {
      // A plain HashMap is used while filling; if a key were put twice, the later entry would
      // silently replace the earlier one.
      Map<String, FbJsonField> _jsonFieldMap = Maps.newHashMap();
      // fetchTimeMs and type are looked up on GraphQLCelebrationsFeedUnit, while every other field
      // is looked up on GeneratedGraphQLCelebrationsFeedUnit. getDeclaredField only sees fields
      // declared directly on the class it is called on, not inherited ones, so each lookup has to
      // name the class that declares the field.
      _jsonFieldMap.put("fetchTimeMs",
          FbJsonField.jsonField(GraphQLCelebrationsFeedUnit.class.getDeclaredField("fetchTimeMs")));
      // The JSON key "__type__" differs from the Java field name "type"; renaming either side
      // breaks the match.
      _jsonFieldMap.put("__type__",
          FbJsonField.jsonField(GraphQLCelebrationsFeedUnit.class.getDeclaredField("type")));

      // Every key that is "items" or ends in "_items", and only those, uses the two-argument form,
      // which pairs the field with GraphQLCelebrationsFeedUnitItem. That class's own deserializer
      // is registered in GraphQLCelebrationsFeedUnitItemDeserializer.
      _jsonFieldMap.put("apps_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("appsItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("article_chaining_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("articleChainingTitle")));
      _jsonFieldMap.put("cache_id",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("cacheId")));
      _jsonFieldMap.put("celebs_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("celebsItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("celebs_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("celebsTitle")));
      _jsonFieldMap.put("collections_rating_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("collectionsRatingItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("collections_rating_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      _jsonFieldMap.put("creative_pss_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("creativePssItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("creative_pss_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("creativePssTitle")));
      _jsonFieldMap.put("creative_pyml_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("creativePymlItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("creative_pyml_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("creativePymlTitle")));
      _jsonFieldMap.put("debug_info",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("debugInfo")));
      _jsonFieldMap.put("friends_locations_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("friendsLocationsItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("friends_nearby_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("friendsNearbyItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("friends_nearby_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      _jsonFieldMap.put("friends_nearby_tracking",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      _jsonFieldMap.put("gysj_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("gysjItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("gysj_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("gysjTitle")));
      _jsonFieldMap.put("ig_pff_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("igPffItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      // The plain "items" key has no suffix but still gets the item class, like the other item
      // lists.
      _jsonFieldMap.put("items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("items"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("mobile_zero_upsell_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("mobileZeroUpsellItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("mobile_zero_upsell_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      _jsonFieldMap.put("presence_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("presenceItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("pymk_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("pymkItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("pyml_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("pymlItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("pyml_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("pymlTitle")));
      _jsonFieldMap.put("pyml_with_large_image_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("pymlWithLargeImageItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("pyml_with_large_image_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      _jsonFieldMap.put("saved_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("savedItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("saved_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("savedTitle")));
      _jsonFieldMap.put("social_wifi_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("socialWifiItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("social_wifi_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("socialWifiTitle")));
      _jsonFieldMap.put("survey_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("surveyTitle")));
      _jsonFieldMap.put("survey_tracking",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("surveyTracking")));
      _jsonFieldMap.put("title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("title")));
      _jsonFieldMap.put("tracking",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("tracking")));
      _jsonFieldMap.put("trending_games_items",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("trendingGamesItems"),
              GraphQLCelebrationsFeedUnitItem.class));
      _jsonFieldMap.put("video_chaining_title",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnit.class.getDeclaredField("videoChainingTitle")));

      // The map is wrapped only after every put has succeeded, so a failed lookup never leaves a
      // partly filled map in jsonFieldMap.
      jsonFieldMap = Collections.unmodifiableMap(_jsonFieldMap);
    } catch (Exception e) {
      // A missing field, for example after a rename, raises NoSuchFieldException. It is rethrown
      // unchecked, which fails the class's static initialization, so the deserializer cannot be
      // used at all rather than silently skipping a key.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String key) {
    // Local keys win: "cache_id" returns the cacheId field from the map. A key that is not in the
    // map, such as one the base class handles, falls through to super.getField, which decides the
    // result.
    FbJsonField f = jsonFieldMap.get(key);
    if (f != null) {
      return f;
    }
    return super.getField(key);
  }

  @SuppressWarnings("unchecked")
  public static Set<String> getJsonFields() {
    // Builds a fresh mutable set on each call, so callers may change it without touching
    // jsonFieldMap.
    Set<String> set = Sets.newHashSet();
    set.addAll(jsonFieldMap.keySet());
    // This is a static call to the base class's own method, not a virtual override, so the base
    // class's key list is named explicitly.
    Set<String> superset = FbJsonDeserializer.getJsonFields();
    // A null result from the base class is skipped. Duplicate names shared with the base set
    // collapse in the HashSet, so each name appears once.
    if (superset != null) {
      set.addAll(superset);
    }

    return set;
  }
}
