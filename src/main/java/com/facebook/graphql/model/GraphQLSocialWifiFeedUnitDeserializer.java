/*
 * Builds, once per class load, a table from 38 snake-case JSON keys to fields reflected from
 * GeneratedGraphQLSocialWifiFeedUnit, and registers a shared deserializer for
 * GraphQLSocialWifiFeedUnit. getField consults that table before the base FbJsonDeserializer, and
 * getJsonFields merges the table's keys with the base set. The keys are the same 38, in the same
 * order, that GraphQLSocialWifiFeedUnitSerializer writes, so every key it writes has a mapping
 * here.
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
 * Maps the JSON keys of GraphQLSocialWifiFeedUnit to the fields GeneratedGraphQLSocialWifiFeedUnit declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLSocialWifiFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * Public and static but unmodifiable, so every instance shares one fixed table of the keys this
   * class itself maps.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration comes before the table is built, so the new instance's constructor runs while
    // jsonFields is still null.
    GlobalAutoGenDeserializerCache.register(GraphQLSocialWifiFeedUnit.class, new GraphQLSocialWifiFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // A fresh HashMap; its iteration order is not the order of the put calls.
      fields = Maps.newHashMap();
      // Like the other 17 item-list keys, apps_items passes GraphQLSocialWifiFeedUnitItem.class as
      // a second argument; the title, tracking, cache_id and debug_info keys pass the field alone.
      fields.put("apps_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("appsItems"), GraphQLSocialWifiFeedUnitItem.class));
      // Title keys map to camel-case fields of the same words, e.g. article_chaining_title to
      // articleChainingTitle.
      fields.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("articleChainingTitle")));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("celebs_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("celebsItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("celebsTitle")));
      fields.put("collections_rating_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("collectionsRatingItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      fields.put("creative_pss_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("creativePssItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("creativePssTitle")));
      fields.put("creative_pyml_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("creativePymlItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("creativePymlTitle")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("friends_locations_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("friendsLocationsItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("friends_nearby_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("friendsNearbyItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      // Tracking is split across three keys: friends_nearby_tracking here, and survey_tracking and
      // plain tracking below.
      fields.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      fields.put("gysj_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("gysjItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("gysjTitle")));
      fields.put("ig_pff_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("igPffItems"), GraphQLSocialWifiFeedUnitItem.class));
      // The bare items key maps to the field named items and, like the prefixed lists, carries the
      // item class.
      fields.put("items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("items"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("mobile_zero_upsell_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("mobileZeroUpsellItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      fields.put("presence_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("presenceItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("pymk_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("pymkItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("pyml_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("pymlItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("pymlTitle")));
      fields.put("pyml_with_large_image_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("pymlWithLargeImageItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("saved_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("savedItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("savedTitle")));
      fields.put("social_wifi_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("socialWifiItems"), GraphQLSocialWifiFeedUnitItem.class));
      fields.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("socialWifiTitle")));
      fields.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("surveyTitle")));
      fields.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("surveyTracking")));
      // title and tracking are unprefixed keys with fields of the same name.
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("tracking")));
      fields.put("trending_games_items", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("trendingGamesItems"), GraphQLSocialWifiFeedUnitItem.class));
      // A key added to the serializer needs a line here too, or on reading it goes through the
      // base class lookup instead.
      fields.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // getDeclaredField throws NoSuchFieldException when a name no longer matches; propagate
      // wraps it unchecked, which in a static block aborts loading of this class.
      throw Throwables.propagate(e);
    }
    // Assigned last, after every put succeeds, so the table is never seen half-filled through this
    // field.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Example: "gysj_title" returns its table entry; a key absent from all 38 returns the base
    // class's answer.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it reports keys without an instance; it merges with FbJsonDeserializer's static
   * set, not with another model deserializer's.
   */
  public static Set<String> getJsonFields() {
    // A new set per call keeps callers from changing the shared table's key view.
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null base set is skipped, leaving exactly the 38 keys of the table.
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLSocialWifiFeedUnitDeserializer() {
    // Binds the instance to GraphQLSocialWifiFeedUnit, the class used for registration above.
    init(GraphQLSocialWifiFeedUnit.class);
  }
}
