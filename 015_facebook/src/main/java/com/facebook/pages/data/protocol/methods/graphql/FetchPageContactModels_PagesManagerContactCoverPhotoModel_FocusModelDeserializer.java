/*
 * Lets the base deserializer read a focus object by mapping the JSON keys "x" and "y" onto the
 * declared fields of the same names in the focus model. The static block first registers an
 * instance in the global cache. It then builds an unmodifiable table that getField consults before
 * the superclass, and that getJsonFields merges with the superclass's names.
 */
package com.facebook.pages.data.protocol.methods.graphql;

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
 * Deserializer for {@link FetchPageContactModels.PagesManagerContactCoverPhotoModel.FocusModel}
 */
public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_FocusModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_FocusModelDeserializer());

    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
    fields.put("x", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel.class.getDeclaredField("x")));
    fields.put("y", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel.class.getDeclaredField("y")));

      // The unmodifiable view keeps callers of this public field from changing the lookup table
      // after initialization.
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName) {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    // For "x" the local entry is returned, while for a key such as "z" the superclass decides.
    return field == null ? super.getField(jsonName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldsByJsonName.keySet());

    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }

    return fields;
  }

  public FetchPageContactModels_PagesManagerContactCoverPhotoModel_FocusModelDeserializer() {
    init(FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel.class);
  }
}
