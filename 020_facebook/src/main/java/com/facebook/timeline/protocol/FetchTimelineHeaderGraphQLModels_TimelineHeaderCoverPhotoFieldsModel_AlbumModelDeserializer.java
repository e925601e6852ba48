/*
 * Reads the album model from JSON through one entry that maps the key "id" to the model's declared
 * field id. When the class loads, it first registers an instance with
 * GlobalAutoGenDeserializerCache and then builds fieldMap by reflection. getField answers from
 * fieldMap and otherwise asks the superclass, and getJsonFields merges the same keys with the
 * parent's names.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModel_AlbumModelDeserializer extends FbJsonDeserializer {

  /**
   * Keyed by JSON name, and read-only once the static block has wrapped it.
   */
  public final static Map<String, FbJsonField> fieldMap;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = fieldMap.get(fieldName);
    return fbJsonField != null ? fbJsonField : super.getField(fieldName);
  }

  static {
    // Runs before fieldMap is assigned, so the instance built here exists while fieldMap is still
    // null, and its getField must not be reached until this block ends.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModel_AlbumModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      map.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel.class.getDeclaredField("id")));
      fieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // getDeclaredField throws NoSuchFieldException if id is renamed or removed; propagate
      // rethrows it unchecked, so class loading fails instead of leaving fieldMap unset.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      fields.addAll(jsonFields);
    }
    return fields;
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModel_AlbumModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel.class);
  }
}
