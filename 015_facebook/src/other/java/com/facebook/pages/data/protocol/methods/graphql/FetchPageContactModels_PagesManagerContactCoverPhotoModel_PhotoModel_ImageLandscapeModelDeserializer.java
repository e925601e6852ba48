/*
 * Maps the JSON keys "uri", "width" and "height" of a landscape image onto the declared fields
 * with the same names, so the base deserializer can set them. Class initialization registers a new
 * instance in the global deserializer cache and then builds the read-only table. getField reads
 * that table first and falls back to the superclass. getJsonFields returns a fresh set that joins
 * the table's keys with the superclass's names.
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
 * Deserializer for {@link FetchPageContactModels.PagesManagerContactCoverPhotoModel.PhotoModel.ImageLandscapeModel}
 */
public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelDeserializer());

    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
    fields.put("uri", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class.getDeclaredField("uri")));
    fields.put("width", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class.getDeclaredField("width")));
    fields.put("height", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class.getDeclaredField("height")));

      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A missing field makes getDeclaredField throw NoSuchFieldException, and propagate rethrows
      // it as an unchecked exception, so class initialization fails.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName) {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    return field == null ? super.getField(jsonName) : field;
  }

  public static Set<String> getJsonFields() {
    // A new HashSet is built on each call, so callers may modify the result without touching
    // fieldsByJsonName.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldsByJsonName.keySet());

    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // When the superclass set is null, the result holds just the three local names.
    if (superFields != null) {
      fields.addAll(superFields);
    }

    return fields;
  }

  public FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelDeserializer() {
    init(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class);
  }
}
