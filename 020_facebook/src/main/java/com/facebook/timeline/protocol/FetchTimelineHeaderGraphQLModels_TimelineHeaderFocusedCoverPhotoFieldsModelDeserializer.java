/*
 * Reads the focused cover photo model from JSON through two entries, "photo" and "focus", and each
 * key matches its field name. When the class loads, it registers an instance with the global cache
 * before the reflective lookups fill fieldMap. getField checks these two names first and then
 * defers to the superclass, and getJsonFields returns them merged with the parent's names.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderFocusedCoverPhotoFieldsModelDeserializer extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> fieldMap;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = fieldMap.get(fieldName);
    return fbJsonField != null ? fbJsonField : super.getField(fieldName);
  }

  static {
    // fieldMap is still null at this point, so the registered instance must not have getField
    // called on it until the block below completes.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderFocusedCoverPhotoFieldsModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // Uses the one-argument jsonField, so unlike the nodes entries of the connection models,
      // neither mapping here names a second model class.
      map.put("photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getDeclaredField("photo")));
      map.put("focus", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getDeclaredField("focus")));
      // Put into an unmodifiable wrapper, so the two mappings cannot change after loading.
      fieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * For example, this returns {"photo", "focus"} plus any parent names, in a new HashSet; a null
   * parent set leaves just the two.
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

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderFocusedCoverPhotoFieldsModelDeserializer() {
    // init receives the focused cover photo model class; the same class is used as the
    // registration key above.
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class);
  }
}
