/*
 * Ties the one JSON key name to the name field of the icon image model. getField looks in that
 * one-entry map and falls back to FbJsonDeserializer. getJsonFields merges the map's key with the
 * base class's names into a new set.
 */
package com.facebook.reviews.protocol.graphql;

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
 * Binds the JSON key name to the icon model's field by reflection. The static block registers an
 * instance when this class is initialized.
 */
public class ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_IconImageModelDeserializer extends FbJsonDeserializer {
  /**
   * This plays the same role as jsonFields in the sibling deserializers: an unmodifiable map from
   * JSON key to bound field.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // This runs before fieldMap is assigned, so the instance's init sees fieldMap still null.
    GlobalAutoGenDeserializerCache.register(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel.class, new ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_IconImageModelDeserializer());
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      // The only binding; if the model lacks a declared field called name, the exception is
      // rethrown below and class initialization fails.
      map.put("name", FbJsonField.jsonField(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel.class.getDeclaredField("name")));
      fieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    // Names missing from this map fall back to the base class lookup.
    return field == null ? super.getField(fieldName) : field;
  }

  /**
   * A null result from the base class is skipped, so the set holds at least "name".
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_IconImageModelDeserializer() {
    init(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel.class);
  }
}
