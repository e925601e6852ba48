/*
 * Maps the JSON names "photo" and "focus" onto the same-named declared fields of the cover photo
 * model, so the base deserializer can fill those fields from JSON. Class initialization registers
 * a new instance in the global deserializer cache and builds the read-only name-to-field table
 * that getField and getJsonFields both read.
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
 * Deserializer for {@link FetchPageContactModels.PagesManagerContactCoverPhotoModel}
 */
public class FetchPageContactModels_PagesManagerContactCoverPhotoModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    // Constructing the instance here runs the constructor, so init on the model class happens as
    // part of registration.
    GlobalAutoGenDeserializerCache.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModelDeserializer());

    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
    fields.put("photo", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel.class.getDeclaredField("photo")));
    fields.put("focus", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel.class.getDeclaredField("focus")));

      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // getDeclaredField throws a checked NoSuchFieldException if the model lacks a field;
      // propagate rethrows it unchecked, so class initialization fails instead of leaving the
      // table unset.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName) {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    // Any name other than "photo" or "focus" is resolved by the superclass lookup.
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

  public FetchPageContactModels_PagesManagerContactCoverPhotoModelDeserializer() {
    init(FetchPageContactModels$PagesManagerContactCoverPhotoModel.class);
  }
}
