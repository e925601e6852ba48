/*
 * Reads the facepile model from JSON through three entries whose snake_case keys map to camelCase
 * fields, for example "facepile_small" to facepileSmall. Class loading registers an instance with
 * the global cache before fieldMap is filled. After that, getField resolves a JSON name against
 * fieldMap first and then the superclass. getJsonFields reports the union of these keys and the
 * parent's.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderFacepileFieldsModelDeserializer extends FbJsonDeserializer {

  /**
   * Immutable once assigned, so a later put throws UnsupportedOperationException and the three
   * mappings stay fixed after class loading.
   */
  public final static Map<String, FbJsonField> fieldMap;

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "facepile_single" is found here, while a key that is not one of the three, such
    // as "id", goes on to super.getField.
    FbJsonField fbJsonField = fieldMap.get(fieldName);
    return fbJsonField != null ? fbJsonField : super.getField(fieldName);
  }

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderFacepileFieldsModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // The string passed to getDeclaredField must match the Java field name exactly, or class
      // loading fails through the catch below.
      map.put("facepile_large", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.class.getDeclaredField("facepileLarge")));
      map.put("facepile_small", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.class.getDeclaredField("facepileSmall")));
      map.put("facepile_single", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.class.getDeclaredField("facepileSingle")));
      fieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new HashSet on each call, so callers may change it without touching fieldMap; a name
   * found both here and in the parent appears once.
   */
  public static Set<String> getJsonFields() {
    Set fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    // If the parent returns null, the result holds only the three local keys.
    if (jsonFields != null) {
      fields.addAll(jsonFields);
    }
    return fields;
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderFacepileFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.class);
  }
}
