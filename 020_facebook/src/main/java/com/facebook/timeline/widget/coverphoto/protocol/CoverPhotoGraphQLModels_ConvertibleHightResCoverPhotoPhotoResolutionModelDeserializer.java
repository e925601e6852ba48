/*
 * Lets the JSON layer map the response key image_high_res onto the model member imageHighRes. When
 * the class loads, it registers one instance in the global deserializer cache. It then builds a
 * one-entry read-only table from JSON name to reflective field handle. getField tries that table
 * first and falls back to the superclass. getJsonFields merges the table's key with the
 * superclass's names.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CoverPhotoGraphQLModels_ConvertibleHightResCoverPhotoPhotoResolutionModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel.class, new CoverPhotoGraphQLModels_ConvertibleHightResCoverPhotoPhotoResolutionModelDeserializer());
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // If the model lacks a member named imageHighRes, getDeclaredField throws. The rethrown
      // unchecked error then stops class loading.
      map.put("image_high_res", FbJsonField.jsonField(CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel.class.getDeclaredField("imageHighRes")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // "image_high_res" resolves from the table; every other key is left to the superclass.
    FbJsonField field = fieldsByJsonName.get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fieldNames = Sets.newHashSet();
    fieldNames.addAll(fieldsByJsonName.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null superclass set adds nothing, so the result can be just the single local name.
    if (superFields != null) {
      fieldNames.addAll(superFields);
    }
    return fieldNames;
  }

  public CoverPhotoGraphQLModels_ConvertibleHightResCoverPhotoPhotoResolutionModelDeserializer() {
    this.init(CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel.class);
  }
}
