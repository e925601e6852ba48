/*
 * Maps the JSON keys "uri", "width" and "height" of a portrait image onto the declared fields with
 * the same names. When the class initializes, an instance is registered in the global deserializer
 * cache, and the name-to-field table is built and made unmodifiable. getField resolves names from
 * that table before asking the superclass. getJsonFields reports the union of both sets of names.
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
 * Deserializer for {@link FetchPageContactModels.PagesManagerContactCoverPhotoModel.PhotoModel.ImagePortraitModel}
 */
public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelDeserializer());

    try {
      // This is a HashMap, so the table has no key order. Each key appears once, and a repeated
      // put would replace the earlier entry.
      Map<String, FbJsonField> fields = Maps.newHashMap();
    fields.put("uri", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class.getDeclaredField("uri")));
    fields.put("width", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class.getDeclaredField("width")));
    fields.put("height", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class.getDeclaredField("height")));

      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName) {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    // For example, "width" returns its local field, while "depth" is passed to the superclass
    // lookup.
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

  public FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelDeserializer() {
    // Hands the portrait model class to the base deserializer; the static block calls this
    // constructor once when it registers the instance.
    init(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class);
  }
}
