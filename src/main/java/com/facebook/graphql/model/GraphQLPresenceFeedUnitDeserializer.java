/*
 * Builds an unmodifiable table, named fieldMap, when the class loads, mapping the presence unit's
 * JSON keys to fields declared on the generated class, and registers one instance in the global
 * cache. Many sections contribute an _items key and a matching _title key; cache_id, debug_info,
 * title, tracking and several standalone items, title or tracking keys sit beside them.
 * GraphQLPresenceFeedUnit returns fieldMap by this name as its field table, so renaming it breaks
 * that class.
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
 * Maps the JSON keys of GraphQLPresenceFeedUnit to the fields of GeneratedGraphQLPresenceFeedUnit. Loading the class registers one
 * shared instance.
 */
public class GraphQLPresenceFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * GraphQLPresenceFeedUnit.getJsonFields returns this field directly, so the model and this
   * deserializer share one table instance.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Registration runs first, before the table is built; the new instance's constructor calls
    // init with the model class.
    GlobalAutoGenDeserializerCache.register(GraphQLPresenceFeedUnit.class, new GraphQLPresenceFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // A plain HashMap keeps no key order, so anything iterating this table or the set from
      // getJsonFields sees an unspecified order.
      fields = Maps.newHashMap();
      // Every entry follows one pattern: a snake_case key names a camelCase field declared
      // directly on GeneratedGraphQLPresenceFeedUnit. getDeclaredField does not search
      // superclasses, so a field must live on that class to be found.
      fields.put("apps_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("appsItems")));
      fields.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("articleChainingTitle")));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("celebs_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("celebsItems")));
      fields.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("celebsTitle")));
      fields.put("collections_rating_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("collectionsRatingItems")));
      fields.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      fields.put("creative_pss_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("creativePssItems")));
      fields.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("creativePssTitle")));
      fields.put("creative_pyml_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("creativePymlItems")));
      fields.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("creativePymlTitle")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("friends_locations_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("friendsLocationsItems")));
      fields.put("friends_nearby_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("friendsNearbyItems")));
      fields.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      // friends_nearby is the only section with its own tracking key besides items and title;
      // survey has a title and tracking key but no items key.
      fields.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      fields.put("gysj_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("gysjItems")));
      fields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("gysjTitle")));
      fields.put("ig_pff_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("igPffItems")));
      // The bare items key maps to its own items field, separate from the section-specific lists.
      fields.put("items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("items")));
      fields.put("mobile_zero_upsell_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("mobileZeroUpsellItems")));
      fields.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      fields.put("presence_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("presenceItems")));
      fields.put("pymk_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("pymkItems")));
      fields.put("pyml_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("pymlItems")));
      fields.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("pymlTitle")));
      fields.put("pyml_with_large_image_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("pymlWithLargeImageItems")));
      fields.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("saved_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("savedItems")));
      fields.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("savedTitle")));
      fields.put("social_wifi_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("socialWifiItems")));
      fields.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("socialWifiTitle")));
      fields.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("surveyTitle")));
      fields.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("surveyTracking")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("tracking")));
      fields.put("trending_games_items", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("trendingGamesItems")));
      fields.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLPresenceFeedUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // A failed lookup, such as a misspelled field name, throws NoSuchFieldException; propagate
      // rethrows it unchecked, so the static initializer fails and neither this class nor the
      // presence model's field table can be used.
      throw Throwables.propagate(e);
    }
    // Only the unmodifiable view escapes; the HashMap stays local, so the table cannot change
    // after loading.
    fieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys listed above resolve here, e.g. "gysj_title" returns its entry; any other key goes to
    // the base class's lookup.
    FbJsonField field = fieldMap.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a fresh set on each call, merging these keys with the base class's static set when
   * that set is not null; a key present in both appears once.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(fieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLPresenceFeedUnitDeserializer() {
    init(GraphQLPresenceFeedUnit.class);
  }
}
