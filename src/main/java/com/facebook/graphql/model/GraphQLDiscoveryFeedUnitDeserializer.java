/*
 * Maps every JSON key of the discovery feed unit to a reflected field of
 * GeneratedGraphQLDiscoveryFeedUnit, through a read-only table built once when the class loads.
 * The same static block registers a shared instance in GlobalAutoGenDeserializerCache. Many keys
 * come as an _items key and a _title key sharing a prefix, next to unit-wide keys such as
 * cache_id, debug_info, title and tracking. getField checks this table before deferring to
 * FbJsonDeserializer, and getJsonFields merges both key sets.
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

/**
 * Maps the JSON keys of GraphQLDiscoveryFeedUnit to the fields of GeneratedGraphQLDiscoveryFeedUnit. Loading the class registers one shared
 * instance.
 */
public class GraphQLDiscoveryFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * Holds 44 entries once built, and is unmodifiable, so a put on it throws
   * UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration comes first in the block; the table is filled afterwards.
    GlobalAutoGenDeserializerCache.register(GraphQLDiscoveryFeedUnit.class, new GraphQLDiscoveryFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // Every lookup names the Generated class because getDeclaredField finds only fields declared
      // on that exact class, not inherited ones.
      fields = Maps.newHashMap();
      // Keys are kept in alphabetical order. A repeated key would silently replace the earlier
      // entry, since HashMap.put overwrites.
      fields.put("action_links", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("actionLinks")));
      fields.put("apps_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("appsItems")));
      fields.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("articleChainingTitle")));
      // cache_id and debug_info fill the fields that GraphQLDiscoveryFeedUnit's getCacheId and
      // getDebugInfo return directly.
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("cacheId")));
      // Twelve prefixes come as an _items and _title pair, here celebs, then collections_rating
      // below.
      fields.put("celebs_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("celebsItems")));
      fields.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("celebsTitle")));
      fields.put("collections_rating_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("collectionsRatingItems")));
      fields.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      // Three creation times are kept apart: creation_time, discovery_creation_time and
      // friends_nearby_creation_time, each in its own field.
      fields.put("creation_time", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("creationTime")));
      fields.put("creative_discovery_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("creativeDiscoveryItems")));
      fields.put("creative_discovery_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("creativeDiscoveryTitle")));
      fields.put("creative_pss_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("creativePssItems")));
      fields.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("creativePssTitle")));
      fields.put("creative_pyml_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("creativePymlItems")));
      fields.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("creativePymlTitle")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("debugInfo")));
      // Three separate action-link keys exist: action_links, discovery_action_links and
      // saved_action_links.
      fields.put("discovery_action_links", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("discoveryActionLinks")));
      fields.put("discovery_creation_time", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("discoveryCreationTime")));
      // No entry in this table passes an element class, unlike the items key of the creative
      // pages-you-may-like unit.
      fields.put("discovery_domain", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("discoveryDomain")));
      // The friends_nearby prefix has four keys: creation time, items, title and tracking.
      fields.put("friends_nearby_creation_time", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("friendsNearbyCreationTime")));
      fields.put("friends_nearby_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("friendsNearbyItems")));
      fields.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      fields.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      fields.put("gysj_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("gysjItems")));
      fields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("gysjTitle")));
      fields.put("mobile_zero_upsell_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("mobileZeroUpsellItems")));
      fields.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      // presence_items, pymk_items and trending_games_items, like apps_items above, have no _title
      // key in this table.
      fields.put("presence_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("presenceItems")));
      fields.put("pymk_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("pymkItems")));
      fields.put("pyml_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("pymlItems")));
      fields.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("pymlTitle")));
      // pyml and pyml_with_large_image are separate prefixes with separate fields.
      fields.put("pyml_with_large_image_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("pymlWithLargeImageItems")));
      fields.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("saved_action_links", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("savedActionLinks")));
      fields.put("saved_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("savedItems")));
      fields.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("savedTitle")));
      fields.put("social_wifi_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("socialWifiItems")));
      fields.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("socialWifiTitle")));
      // survey has a title and a tracking key but no items key.
      fields.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("surveyTitle")));
      fields.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("surveyTracking")));
      // The unprefixed title and tracking fill fields named title and tracking, separate from
      // prefixed ones such as survey_tracking.
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("tracking")));
      fields.put("trending_games_items", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("trendingGamesItems")));
      // video_chaining_title and article_chaining_title have no items key.
      fields.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // A field missing from the Generated class makes getDeclaredField throw, which fails class
      // loading with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /**
   * For example, "gysj_title" resolves to gysjTitle here, while a key absent from the table falls
   * through to super.getField.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    // Returns a fresh HashSet of this table's 44 keys plus the base class's keys, skipping a null
    // base set; changing the result leaves jsonFields alone.
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLDiscoveryFeedUnitDeserializer() {
    // Initialises against the model class, while the lookups above name its Generated superclass.
    init(GraphQLDiscoveryFeedUnit.class);
  }
}
