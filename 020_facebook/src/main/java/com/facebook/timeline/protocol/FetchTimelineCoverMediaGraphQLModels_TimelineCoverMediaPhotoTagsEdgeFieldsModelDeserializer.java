/*
 * Resolves the JSON keys "tag" and "node" to the fields of the same name in a
 * TimelineCoverMediaPhotoTagsEdgeFields model. At class load an instance is registered with
 * GlobalAutoGenDeserializerCache, and a fixed, unmodifiable table is built by reflection. getField
 * answers from that table or from the base class, and getJsonFields returns the union of both key
 * sets.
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
 * JSON deserializer for the TimelineCoverMediaPhotoTagsEdgeFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModelDeserializer extends FbJsonDeserializer {

  /**
   * Filled once in the static block and not changed after that. A lookup for "node" returns the
   * FbJsonField that wraps the model's node field.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      map.put("tag", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel.class.getDeclaredField("tag")));
      map.put("node", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel.class.getDeclaredField("node")));
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception ex) {
      throw Throwables.propagate(ex);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField result = fieldsByJsonName.get(fieldName);
    if (result == null) {
      return super.getField(fieldName);
    } else {
      return result;
    }
  }

  /**
   * Builds a fresh HashSet on each call. If the base class returns null, the result is exactly
   * {"tag", "node"}; otherwise the base keys are merged in and duplicates collapse to one entry.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModelDeserializer() {

    init(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel.class);
    
  }
}
