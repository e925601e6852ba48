/*
 * Maps the JSON keys of an Aura upsell feed unit onto the reflected model fields they are read
 * into. It also registers one shared deserializer instance with GlobalAutoGenDeserializerCache
 * when the class is initialized. A static map, filled once, holds 42 key-to-field entries;
 * getField consults it first and falls back to the FbJsonDeserializer lookup for keys it lacks.
 * getJsonFields reports the union of these keys and the base class's keys. The keys mirror, one
 * for one and in the same order, those written by GraphQLAuraUpsellFeedUnitSerializer, so a change
 * here needs the same change there for values to round-trip.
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

public class GraphQLAuraUpsellFeedUnitDeserializer extends FbJsonDeserializer {

  // JSON key -> model field it is read into
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // Static initializers run in textual order, so this registration, including the constructor's
    // init call, takes place before jsonFieldMap is assigned in the block below; reordering these
    // blocks changes what exists while the instance is being constructed.
    GlobalAutoGenDeserializerCache.register(GraphQLAuraUpsellFeedUnit.class, new GraphQLAuraUpsellFeedUnitDeserializer());
  }
  static {
    Map<String, FbJsonField> temporaryMap;
    try {
      // A plain HashMap, so iterating over the keys does not follow the insertion order written
      // here; lookups by key do not depend on that order.
      temporaryMap = Maps.newHashMap();
      // getDeclaredField finds only fields declared directly on the class it is called on, so
      // these first two keys look in GraphQLAuraUpsellFeedUnit while every later key looks in
      // GeneratedGraphQLAuraUpsellFeedUnit; naming a field on the wrong class throws
      // NoSuchFieldException.
      temporaryMap.put("__type__", FbJsonField.jsonField(GraphQLAuraUpsellFeedUnit.class.getDeclaredField("type")));
      temporaryMap.put("fetchTimeMs", FbJsonField.jsonField(GraphQLAuraUpsellFeedUnit.class.getDeclaredField("fetchTimeMs")));
      // Every key ending in items passes GraphQLAuraUpsellFeedUnitItem.class as a second argument
      // naming the element type of the list, the class GraphQLAuraUpsellFeedUnitItemDeserializer
      // registers for; title, time and tracking keys pass only the field.
      temporaryMap.put("apps_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("appsItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("articleChainingTitle")));
      temporaryMap.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("cacheId")));
      temporaryMap.put("celebs_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("celebsItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("celebsTitle")));
      temporaryMap.put("collections_rating_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("collectionsRatingItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      temporaryMap.put("creation_time", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("creationTime")));
      temporaryMap.put("creative_pss_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("creativePssItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("creativePssTitle")));
      temporaryMap.put("creative_pyml_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("creativePymlItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("creativePymlTitle")));
      temporaryMap.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("debugInfo")));
      temporaryMap.put("friends_locations_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("friendsLocationsItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("friends_nearby_creation_time", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("friendsNearbyCreationTime")));
      temporaryMap.put("friends_nearby_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("friendsNearbyItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      temporaryMap.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      temporaryMap.put("gysj_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("gysjItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("gysjTitle")));
      temporaryMap.put("ig_pff_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("igPffItems"), GraphQLAuraUpsellFeedUnitItem.class));
      // The generic items key takes the same element type as the more specific lists such as
      // pymk_items and pyml_items.
      temporaryMap.put("items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("items"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("mobile_zero_upsell_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("mobileZeroUpsellItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      temporaryMap.put("presence_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("presenceItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("pymk_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("pymkItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("pyml_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("pymlItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("pymlTitle")));
      temporaryMap.put("pyml_with_large_image_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("pymlWithLargeImageItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      temporaryMap.put("saved_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("savedItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("savedTitle")));
      temporaryMap.put("social_wifi_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("socialWifiItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("socialWifiTitle")));
      temporaryMap.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("surveyTitle")));
      temporaryMap.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("surveyTracking")));
      temporaryMap.put("title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("title")));
      temporaryMap.put("tracking", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("tracking")));
      temporaryMap.put("trending_games_items", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("trendingGamesItems"), GraphQLAuraUpsellFeedUnitItem.class));
      temporaryMap.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // Any reflection failure, such as NoSuchFieldException after a model field is renamed, is
      // rethrown unchecked; thrown from a static initializer, it surfaces as
      // ExceptionInInitializerError, and the class cannot be used in that process afterwards.
      throw Throwables.propagate(e);
    }
    // The map is built in a local and published only once complete, wrapped read-only so users of
    // this public field cannot add or remove entries.
    jsonFieldMap = Collections.unmodifiableMap(temporaryMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A hit in this class's map wins; a miss, for example any key not among the 42 above, is
    // handed to FbJsonDeserializer.getField and its answer is returned unchanged, including when
    // it finds nothing.
    FbJsonField ret = jsonFieldMap.get(fieldName);
    return ret == null ? super.getField(fieldName) : ret;
  }

  public static Set<String> getJsonFields() {
    // A new mutable set is built on each call, so callers may change the result without touching
    // jsonFieldMap; a key present in both sources appears once.
    Set<String> retVal = Sets.newHashSet();
    retVal.addAll(jsonFieldMap.keySet());
    // A static call on the base class, not a virtual one; when it yields null, only this class's
    // keys are returned.
    Set<String> superRetVal = FbJsonDeserializer.getJsonFields();
    if (superRetVal != null) {
      retVal.addAll(superRetVal);
    }
    return retVal;
  }

  public GraphQLAuraUpsellFeedUnitDeserializer() {
    // Hands the base class the model class this instance deserializes into.
    init(GraphQLAuraUpsellFeedUnit.class);
}
}
