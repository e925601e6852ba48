/*
 * Resolves the JSON keys of GraphQLInstagramPhotosFromFriendsFeedUnit to reflected fields and
 * answers lookups from that table before falling back to the base deserializer. getJsonFields
 * merges the table's keys with the base's static set. Many keys come as an "_items" and "_title"
 * pair sharing a prefix, such as celebs_items and celebs_title, beside shared keys like cache_id,
 * title and tracking.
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
 * Maps the JSON keys of GraphQLInstagramPhotosFromFriendsFeedUnit to the fields GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLInstagramPhotosFromFriendsFeedUnitDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration comes first during class initialization; the table below is assigned to
    // jsonFields only after every entry has been added.
    GlobalAutoGenDeserializerCache.register(GraphQLInstagramPhotosFromFriendsFeedUnit.class, new GraphQLInstagramPhotosFromFriendsFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // A plain HashMap, so entry order is not kept; only exact lookups by key are made.
      fields = Maps.newHashMap();
      // Each key ending in "items" passes GraphQLInstagramPhotosFromFriendsFeedUnitItem.class to
      // FbJsonField.jsonField along with the field, and it is the same class for all of them.
      fields.put("apps_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("appsItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      // article_chaining_title has no matching items key in this table; it maps to
      // articleChainingTitle alone.
      fields.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("articleChainingTitle")));
      // Every key here is the snake_case form of its camelCase field name, so cache_id fills
      // cacheId and ig_pff_items fills igPffItems.
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("celebs_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("celebsItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("celebsTitle")));
      // collections_rating_items and collections_rating_title go to two separate fields; a title
      // key never carries the item class.
      fields.put("collections_rating_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("collectionsRatingItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      fields.put("creative_pss_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("creativePssItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("creativePssTitle")));
      fields.put("creative_pyml_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("creativePymlItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("creativePymlTitle")));
      // debug_info is a one-argument entry, like every key that does not end in items.
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("friends_locations_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("friendsLocationsItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      // friends_nearby has three keys here (items, title and tracking), and each fills its own
      // field.
      fields.put("friends_nearby_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("friendsNearbyItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      fields.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      fields.put("gysj_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("gysjItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("gysjTitle")));
      // ig_pff_items has no title key of its own in this table.
      fields.put("ig_pff_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("igPffItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      // The bare items key fills the field named items, which is separate from every prefixed
      // items field.
      fields.put("items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("items"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("mobile_zero_upsell_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("mobileZeroUpsellItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      // presence_items and pymk_items have no title keys, while pyml_items pairs with pyml_title.
      fields.put("presence_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("presenceItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("pymk_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("pymkItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("pyml_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("pymlItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("pymlTitle")));
      // The pyml_with_large_image keys are separate from the pyml keys; a lookup matches the whole
      // key, never a prefix.
      fields.put("pyml_with_large_image_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("pymlWithLargeImageItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("saved_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("savedItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("savedTitle")));
      // social_wifi_items and social_wifi_title form one more items and title pair.
      fields.put("social_wifi_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("socialWifiItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("socialWifiTitle")));
      // survey has a title key and a tracking key but no items key.
      fields.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("surveyTitle")));
      fields.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("surveyTracking")));
      // The unprefixed title and tracking keys fill their own fields, next to the prefixed ones.
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("tracking")));
      // trending_games_items has no title key, and video_chaining_title has no items key.
      fields.put("trending_games_items", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("trendingGamesItems"), GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
      fields.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // If any named field is missing from the generated class, getDeclaredField throws. The
      // rethrow then fails class initialization: the first use of this class ends in
      // ExceptionInInitializerError and later uses end in NoClassDefFoundError.
      throw Throwables.propagate(e);
    }
    // Wrapped as read-only, so callers cannot alter the public static map; the wrapper reads
    // through to the local HashMap, which nothing else keeps.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // "gysj_items" is answered from the table, while a name such as "id" that this table lacks is
    // left to the base deserializer.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // Builds a new HashSet per call, so callers may change the result without touching jsonFields.
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // The base's static method is called by class name because this static method hides it. Its
    // result may be null and is then skipped.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLInstagramPhotosFromFriendsFeedUnitDeserializer() {
    // init is given the model class, not the generated base class whose fields the table names.
    init(GraphQLInstagramPhotosFromFriendsFeedUnit.class);
  }
}
