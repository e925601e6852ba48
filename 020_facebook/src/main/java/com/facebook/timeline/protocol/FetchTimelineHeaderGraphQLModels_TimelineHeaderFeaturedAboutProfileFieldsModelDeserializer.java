/*
 * Reads the featured about-profile model from JSON through five entries. "__type__" maps to
 * graphqlObjectType, "profile_picture_is_silhouette" maps to profilePictureIsSilhouette, and the
 * three facepile keys use the same names as the facepile model. When the class loads, it registers
 * an instance with the global cache and then fills fieldMap by reflection. getField checks that
 * map before the superclass, and getJsonFields returns these five keys together with the parent's
 * names.
 */
package com.facebook.timeline.protocol;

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
 * Pairs with the serializer of the same model, which writes exactly these five keys.
 */
public class FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfileFieldsModelDeserializer extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> fieldMap;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = fieldMap.get(fieldName);
    return fbJsonField != null ? fbJsonField : super.getField(fieldName);
  }

  static {
    // Registration comes first, so fieldMap is still null while this instance is constructed;
    // nothing may call its getField before the block completes.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfileFieldsModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // Here the JSON key and the Java field name differ completely. Renaming graphqlObjectType
      // means changing only this getDeclaredField string, while changing "__type__" changes which
      // JSON name is accepted, and the serializer's key must follow.
      map.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class.getDeclaredField("graphqlObjectType")));
      map.put("profile_picture_is_silhouette", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class.getDeclaredField("profilePictureIsSilhouette")));
      map.put("facepile_large", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class.getDeclaredField("facepileLarge")));
      map.put("facepile_small", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class.getDeclaredField("facepileSmall")));
      map.put("facepile_single", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class.getDeclaredField("facepileSingle")));
      fieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // Any reflection failure among the five lookups aborts class loading, so a partly filled map
      // is never published.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns five local names plus the parent's, merged into a new set; overlapping names collapse
   * into one entry.
   */
  public static Set<String> getJsonFields() {
    Set fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      fields.addAll(jsonFields);
    }
    return fields;
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfileFieldsModelDeserializer() {
    // Runs once inside the static block above and again for each later construction.
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class);
  }
}
