/*
 * Tells the shared JSON deserializer which field of GraphQLLifeEventUnit or its generated base
 * each JSON key sets, and GraphQLLifeEventUnit's @JsonDeserialize annotation points Jackson at
 * this class. The static block runs once at class initialization: it registers an instance in the
 * global cache, builds the key-to-field map by reflection and stores it read-only. getField looks
 * names up here first and otherwise defers to FbJsonDeserializer. getJsonFields returns the union
 * of both key sets.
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
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLLifeEventUnit.class, new GraphQLLifeEventUnitDeserializer());
    Map<String, FbJsonField> jsonMap;
    try {
      jsonMap = Maps.newHashMap();
      // Only __type__ and debug_info are declared on GraphQLLifeEventUnit itself. Every other key
      // is looked up on GeneratedGraphQLLifeEventUnit, because getDeclaredField sees only fields
      // declared on the exact class it is called on.
      jsonMap.put("__type__", FbJsonField.jsonField(GraphQLLifeEventUnit.class.getDeclaredField("type")));
      jsonMap.put("debug_info", FbJsonField.jsonField(GraphQLLifeEventUnit.class.getDeclaredField("debugInfo")));
      jsonMap.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("articleChainingTitle")));
      jsonMap.put("can_viewer_delete", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("canViewerDelete")));
      jsonMap.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("celebsTitle")));
      jsonMap.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("collectionsRatingTitle")));
      jsonMap.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("creativePssTitle")));
      jsonMap.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("creativePymlTitle")));
      jsonMap.put("feedback", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("feedback")));
      jsonMap.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("friendsNearbyTitle")));
      jsonMap.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("gysjTitle")));
      jsonMap.put("icon", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("icon")));
      jsonMap.put("icon_image", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("iconImage")));
      jsonMap.put("id", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("id")));
      jsonMap.put("legacy_api_life_event_id", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("legacyApiLifeEventId")));
      jsonMap.put("message", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("message")));
      jsonMap.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      jsonMap.put("place", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("place")));
      jsonMap.put("privacy_scope", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("privacyScope")));
      jsonMap.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("pymlTitle")));
      jsonMap.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      jsonMap.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("savedTitle")));
      jsonMap.put("short_summary", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("shortSummary")));
      jsonMap.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("socialWifiTitle")));
      jsonMap.put("subtitle", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("subtitle")));
      jsonMap.put("summary", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("summary")));
      jsonMap.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("surveyTitle")));
      jsonMap.put("title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("title")));
      jsonMap.put("under_subtitle", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("underSubtitle")));
      // unit_photos is the only entry given an element class, GraphQLPhoto, for the items of the
      // photo list.
      jsonMap.put("unit_photos", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("unitPhotos"), GraphQLPhoto.class));
      // The JSON key url is stored in the field urlString, so here the key and field names differ.
      jsonMap.put("url", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("urlString")));
      jsonMap.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLLifeEventUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // A missing field makes getDeclaredField throw NoSuchFieldException, which is rethrown
      // unchecked and aborts class initialization. A renamed model field must be renamed here too.
      throw Throwables.propagate(e);
    }
    // Wrapped read-only so the public static map cannot be changed after initialization.
    jsonFieldMap = Collections.unmodifiableMap(jsonMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Keys absent from this map, unknown ones included, go to the superclass lookup.
    return field != null ? field : super.getField(fieldName);
  }
  public static Set<String> getJsonFields() {
    // Builds a new mutable set on every call, so callers can change it without affecting
    // jsonFieldMap.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The superclass may return null, and then only this class's keys are returned.
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public GraphQLLifeEventUnitDeserializer() {
    super();
    setTargetClass(GraphQLLifeEventUnit.class);
  }
}
