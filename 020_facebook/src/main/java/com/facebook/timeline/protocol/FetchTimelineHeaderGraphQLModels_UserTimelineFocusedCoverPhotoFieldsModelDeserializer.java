/*
 * Binds the JSON keys "photo" and "focus" to same-named fields of the focused cover photo model
 * for the shared JSON layer. When the class loads, an instance is registered in the global
 * deserializer cache and a frozen map from names to fields is built. getField serves those two
 * keys from the map and passes other names to the parent, and getJsonFields merges the names from
 * both levels.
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
 * Deserializer for FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel
 */
public class FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModelDeserializer extends FbJsonDeserializer {
  static {
    // Registration is tied to class initialization, so a lookup in the cache finds this
    // deserializer only after the class has loaded.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel.class, new FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;
  static {
    Map<String, FbJsonField> _map;
    try {
      _map = Maps.newHashMap();
      // Each put uses a reflective Field; if "photo" or "focus" is missing from the model,
      // getDeclaredField throws here.
      _map.put("photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel.class.getDeclaredField("photo")));
      _map.put("focus", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel.class.getDeclaredField("focus")));
      // Wrapping the map makes later put calls fail, so the set of known keys is fixed once the
      // class has loaded.
      fieldsByJsonName = Collections.unmodifiableMap(_map);
    } catch (Exception e) {
      // Any failure, such as a missing field, is raised unchecked and aborts class initialization.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldsByJsonName.get(fieldName);
    // With a local hit, for example "focus", the parent is never consulted; a miss returns
    // whatever super.getField gives.
    return field == null? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> keys =  Sets.newHashSet();
    keys.addAll(fieldsByJsonName.keySet());
    // This is a static call on the parent class, not a virtual one, so subclasses cannot change
    // which key set is merged.
    Set<String> superKeys = FbJsonDeserializer.getJsonFields();
    if (superKeys != null) {
      keys.addAll(superKeys);
    }
    return keys;
  }

  public FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel.class);
  }
}
