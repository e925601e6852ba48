/*
 * Binds the JSON keys "id" and "image_lowres" to the photo model's id and imageLowres fields,
 * which lets the shared JSON layer read a nested photo. Loading the class registers an instance in
 * the global deserializer cache and freezes a two-entry map from names to fields. getField
 * resolves those keys locally and passes the rest to the parent; getJsonFields returns both key
 * sets as one new set.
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
 * Deserializer for FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel
 */
public class FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModel_PhotoModelDeserializer extends FbJsonDeserializer {
  static {
    // This registration depends on class loading, so the nested photo type can be resolved from
    // the cache only after this class is initialized.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel.class, new FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModel_PhotoModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;
  static {
    Map<String, FbJsonField> _map;
    try {
      _map = Maps.newHashMap();
      _map.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel.class.getDeclaredField("id")));
      // The JSON name "image_lowres" differs from the Java name imageLowres, so this pair is the
      // only link between the two spellings.
      _map.put("image_lowres", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel.class.getDeclaredField("imageLowres")));
      // After this line the map is read-only, and later changes to the key set must be made in the
      // put calls above.
      fieldsByJsonName = Collections.unmodifiableMap(_map);
    } catch (Exception e) {
      // Checked reflection exceptions are wrapped as unchecked ones, so a field that cannot be
      // found fails the class load.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldsByJsonName.get(fieldName);
    // For example, "image_lowres" gives the imageLowres field from the map, and an unknown name
    // such as "uri" goes to super.getField.
    return field == null? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> keys =  Sets.newHashSet();
    keys.addAll(fieldsByJsonName.keySet());
    // A null from the parent is skipped, so the result is at least {"id", "image_lowres"}.
    Set<String> superKeys = FbJsonDeserializer.getJsonFields();
    if (superKeys != null) {
      keys.addAll(superKeys);
    }
    // The set is new and mutable on each call; changing it does not alter fieldsByJsonName.
    return keys;
  }

  public FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModel_PhotoModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel.class);
  }
}
