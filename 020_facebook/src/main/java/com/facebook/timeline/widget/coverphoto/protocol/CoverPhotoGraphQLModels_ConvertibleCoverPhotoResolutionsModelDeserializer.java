/*
 * Lets the JSON layer map the response keys image_lowres and image_high_res onto the model members
 * imageLowres and imageHighRes. When the class loads, it registers one instance in the global
 * deserializer cache. It then builds a read-only table from JSON name to reflective field handle.
 * getField checks that table before the superclass, and getJsonFields reports the table's names
 * together with any the superclass declares.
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

public class CoverPhotoGraphQLModels_ConvertibleCoverPhotoResolutionsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel.class, new CoverPhotoGraphQLModels_ConvertibleCoverPhotoResolutionsModelDeserializer());
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // getDeclaredField throws if the model has no member with this exact name. propagate
      // rethrows that as an unchecked error, so class loading fails.
      map.put("image_lowres", FbJsonField.jsonField(CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel.class.getDeclaredField("imageLowres")));
      map.put("image_high_res", FbJsonField.jsonField(CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel.class.getDeclaredField("imageHighRes")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "image_lowres" is found here, while any key not in the table is passed to the
    // superclass lookup.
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
    // A null superclass set is skipped, which leaves only this class's two names.
    if (superFields != null) {
      fieldNames.addAll(superFields);
    }
    return fieldNames;
  }

  public CoverPhotoGraphQLModels_ConvertibleCoverPhotoResolutionsModelDeserializer() {
    this.init(CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel.class);
  }
}
