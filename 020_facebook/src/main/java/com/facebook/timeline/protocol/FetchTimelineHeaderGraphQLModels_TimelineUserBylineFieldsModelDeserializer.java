/*
 * Lets the shared JSON layer read a byline model by binding the JSON keys "icon" and "text" to
 * that model's declared fields. Loading the class registers one instance in the global
 * deserializer cache and builds a fixed map from names to fields. getField checks that map before
 * deferring to the parent, and getJsonFields reports both key sets together.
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
 * Deserializer for FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel
 */
public class FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelDeserializer extends FbJsonDeserializer {
  static {
    // The cache gains this deserializer only as a side effect of class initialization, so nothing
    // is registered until the class is loaded.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;
  static {
    Map<String, FbJsonField> _map;
    try {
      _map = Maps.newHashMap();
      // getDeclaredField matches the exact Java field name, so renaming the model's field makes
      // this lookup throw.
      _map.put("icon", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class.getDeclaredField("icon")));
      _map.put("text", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class.getDeclaredField("text")));
      fieldsByJsonName = Collections.unmodifiableMap(_map);
    } catch (Exception e) {
      // A reflection failure is rethrown unchecked, which aborts class initialization instead of
      // leaving the map unassigned.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldsByJsonName.get(fieldName);
    // Local names take priority: "text" resolves here, and any other name is passed to the parent
    // lookup.
    return field == null? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // A new mutable set is built on every call, so callers can change it without affecting
    // fieldsByJsonName.
    Set<String> keys =  Sets.newHashSet();
    keys.addAll(fieldsByJsonName.keySet());
    Set<String> superKeys = FbJsonDeserializer.getJsonFields();
    // A null parent set counts as empty, which leaves just "icon" and "text".
    if (superKeys != null) {
      keys.addAll(superKeys);
    }
    return keys;
  }

  public FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class);
  }
}
