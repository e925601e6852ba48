/*
 * Deserializer for the privacy options model, built on FbJsonDeserializer. Its first static block
 * registers an instance in GlobalAutoGenDeserializerCache. The second builds a read-only fieldMap
 * that binds the JSON key "edges" to the model's declared field of the same name, together with
 * the edges model class. getField checks this map first and otherwise falls back to the base
 * class. getJsonFields reports the keys from both.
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
public class ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModelDeserializer extends FbJsonDeserializer {

static {
  GlobalAutoGenDeserializerCache.register(
    ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel.class,
    new ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModelDeserializer());
}

public static final Map<String, FbJsonField> fieldMap;

static {
  try {
    Map<String, FbJsonField> temporaryMap
    = Maps.newHashMap();

    // The extra class argument passes the edges model type along with the reflected field.
    temporaryMap.put(
      "edges",
      FbJsonField.jsonField(
        ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel.class.getDeclaredField("edges"),
        ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel$EdgesModel.class));

    fieldMap = Collections.unmodifiableMap(temporaryMap);
  } catch (Exception ex) {
    // getDeclaredField throws if the field has been renamed; the exception is rethrown as
    // unchecked, so class initialization fails instead of leaving fieldMap unassigned.
    throw Throwables.propagate(ex);
  }
}

@Override
public FbJsonField getField(String fieldName) {
  FbJsonField field = fieldMap.get(fieldName);
  // Any key not in the map, such as "node", is resolved by the base class.
  if (field == null) {
    return super.getField(fieldName);
  } else {
    return field;
  }
}

/**
 * Returns a new mutable set each call: "edges" plus the base class's keys, which are skipped if
 * that set is null.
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

public ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModelDeserializer() {
  this.init(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel.class);
}
}
