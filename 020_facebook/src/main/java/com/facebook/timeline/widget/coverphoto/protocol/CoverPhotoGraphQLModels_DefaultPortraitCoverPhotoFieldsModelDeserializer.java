/*
 * Lets the JSON layer map the response keys photo and focus onto the model members of the same
 * names. When the class loads, it registers one instance in the global deserializer cache. It then
 * builds a read-only table from those keys to reflective field handles. getField checks the table
 * before the superclass, and getJsonFields returns both keys plus whatever the superclass
 * declares.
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

public class CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel.class, new CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModelDeserializer());
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // If the model lacks either member under this exact name, getDeclaredField throws. The
      // propagated unchecked error aborts class loading.
      map.put("photo", FbJsonField.jsonField(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel.class.getDeclaredField("photo")));
      map.put("focus", FbJsonField.jsonField(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel.class.getDeclaredField("focus")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // "photo" and "focus" come from the table; an unlisted key such as "id" goes to the
    // superclass.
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
    // A null superclass set is ignored, so the result is just photo and focus.
    if (superFields != null) {
      fieldNames.addAll(superFields);
    }
    return fieldNames;
  }

  public CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModelDeserializer() {
    this.init(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel.class);
  }
}
