/*
 * Deserialization support for GraphQLLifeEventUnit, whose JSON carries far more keys than the
 * other tables here. The static block registers an instance with GlobalAutoGenDeserializerCache,
 * then builds an unmodifiable map from each JSON key to the reflected field it fills. Lookups by
 * key go through getField, which prefers this map and otherwise asks FbJsonDeserializer.
 * getJsonFields lists the keys from both sources.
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

public class GraphQLLifeEventUnitDeserializer extends FbJsonDeserializer {
  /**
   * Keyed by JSON name, not Java name: "url" maps to urlString and "__type__" maps to type, so
   * searching this map by Java field name misses those entries.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  public GraphQLLifeEventUnitDeserializer() {
    // Binds this instance to the model class; the static block uses this no-argument form to
    // create the registered instance.
    init(GraphQLLifeEventUnit.class);
  }

  static {
    GlobalAutoGenDeserializerCache.register(
      GraphQLLifeEventUnit.class, new GraphQLLifeEventUnitDeserializer());


    try {


      Map<String, FbJsonField> tempLookupMap = Maps.newHashMap();

      // Only type and debugInfo are resolved on GraphQLLifeEventUnit, because it declares them
      // itself. getDeclaredField does not search superclasses, so every other key is resolved on
      // GeneratedGraphQLLifeEventUnit, which must declare that field or initialization fails.
      tempLookupMap.put("__type__", FbJsonField.jsonField(GraphQLLifeEventUnit.class.getDeclaredField("type")));
      tempLookupMap.put("debug_info", FbJsonField.jsonField(GraphQLLifeEventUnit.class.getDeclaredField("debugInfo")));
      tempLookupMap.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("articleChainingTitle")));
      tempLookupMap.put("can_viewer_delete", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("canViewerDelete")));
      tempLookupMap.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("celebsTitle")));
      tempLookupMap.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("collectionsRatingTitle")));
      tempLookupMap.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("creativePssTitle")));
      tempLookupMap.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("creativePymlTitle")));
      tempLookupMap.put("feedback", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("feedback")));
      tempLookupMap.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("friendsNearbyTitle")));
      tempLookupMap.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("gysjTitle")));
      tempLookupMap.put("icon", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("icon")));
      tempLookupMap.put("icon_image", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("iconImage")));
      // This id is the value that toStory, attachToStory and getUnitId in the model class later
      // rely on.
      tempLookupMap.put("id", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("id")));
      tempLookupMap.put("legacy_api_life_event_id", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("legacyApiLifeEventId")));
      tempLookupMap.put("message", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("message")));
      tempLookupMap.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      tempLookupMap.put("place", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("place")));
      tempLookupMap.put("privacy_scope", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("privacyScope")));
      tempLookupMap.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("pymlTitle")));
      tempLookupMap.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      tempLookupMap.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("savedTitle")));
      tempLookupMap.put("short_summary", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("shortSummary")));
      tempLookupMap.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("socialWifiTitle")));
      tempLookupMap.put("subtitle", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("subtitle")));
      tempLookupMap.put("summary", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("summary")));
      tempLookupMap.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("surveyTitle")));
      tempLookupMap.put("title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("title")));
      tempLookupMap.put("under_subtitle", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("underSubtitle")));
      tempLookupMap.put("unit_photos", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("unitPhotos")));
      // The JSON key stays "url" while the Java field is urlString; a rename on either side must
      // be mirrored here.
      tempLookupMap.put("url", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("urlString")));
      tempLookupMap.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("videoChainingTitle")));
      // Each put uses a distinct key, so no entry replaces another; a repeated key would leave
      // only the later field in the map.
      jsonFieldMap = Collections.unmodifiableMap(tempLookupMap);
    } catch (Exception e) {
      // Any NoSuchFieldException is rethrown unchecked, which aborts class initialization; the
      // final map is never left unassigned.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Entries here win over the base lookup, so a key defined in both places resolves to this
    // class's field.
    return field == null ? super.getField(fieldName) : field;
  }

  /**
   * Builds a fresh set on each call from this map plus the base keys, treating a null base set as
   * empty; duplicate keys collapse in the set.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }
}
