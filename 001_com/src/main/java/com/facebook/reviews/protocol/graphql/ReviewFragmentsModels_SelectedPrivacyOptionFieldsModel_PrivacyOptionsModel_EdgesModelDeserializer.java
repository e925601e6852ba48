/*
 * Deserializer for one edge of the privacy options model. The first static block registers an
 * instance in GlobalAutoGenDeserializerCache. The second builds an unmodifiable fieldMap that maps
 * two JSON keys onto declared model fields. getField checks this map first and otherwise falls
 * back to the base class. getJsonFields returns both sets of keys.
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

@SuppressWarnings("unchecked" )
public class ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModel_EdgesModelDeserializer extends FbJsonDeserializer {

static {
  GlobalAutoGenDeserializerCache.register(
    ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel.class,
    new ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModel_EdgesModelDeserializer());
}

public static final Map<String, FbJsonField> fieldMap;

static {
  try {
    Map<String, FbJsonField> temporaryMap
    = Maps.newHashMap();

    // The JSON key is snake_case while the Java field is camelCase, so the field is looked up by
    // its Java name, "isCurrentlySelected".
    temporaryMap.put(
      "is_currently_selected",
      FbJsonField.jsonField(
        ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel.class.getDeclaredField("isCurrentlySelected")));

    // Unlike the "edges" entry in the options deserializer, no extra class is passed here, only
    // the reflected field.
    temporaryMap.put(
      "node",
      FbJsonField.jsonField(
        ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel.class.getDeclaredField("node")));

    fieldMap = Collections.unmodifiableMap(temporaryMap);
  } catch (Exception ex) {
    // If either field name no longer exists, getDeclaredField throws, and the exception is
    // rethrown as unchecked, which fails class initialization.
    throw Throwables.propagate(ex);
  }
}

@Override
public FbJsonField getField(String fieldName) {
  FbJsonField field = fieldMap.get(fieldName);
  // Keys outside the two listed here are resolved by the base class.
  if (field == null) {
    return super.getField(fieldName);
  } else {
    return field;
  }
}

/**
 * Builds a new mutable set on each call: "is_currently_selected" and "node" plus any base class
 * keys, skipping those when null.
 */
public static Set<String> getJsonFields() {
  Set<String> jsonFields = Sets.newHashSet();
  jsonFields.addAll(fieldMap.keySet());
  Set<String> superFields = FbJsonDeserializer.getJsonFields();
  if (superFields != null) {
    jsonFields.addAll(superFields);
  }
  return jsonFields;
}

/**
 * Binds the base deserializer to the edge model class it fills.
 */
public ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModel_EdgesModelDeserializer() {
  this.init(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel.class);
}
}
