/*
 * Deserializer for the new-item default privacy model: it registers an instance with
 * GlobalAutoGenDeserializerCache when the class is loaded and builds a fixed table from JSON keys
 * to the model's reflected fields. getField answers from that table first and falls back to
 * FbJsonDeserializer's lookup, and getJsonFields returns the union of the table's keys and the
 * parent's.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SaveDefaultsGraphQLModels_SavableTimelineAppCollectionModel_NewItemDefaultPrivacyModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel.class,
        new SaveDefaultsGraphQLModels_SavableTimelineAppCollectionModel_NewItemDefaultPrivacyModelDeserializer());
  }

  // Maps JSON keys to the model's fields.
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    Map<String, FbJsonField> jsonDeserializerMap;
    try {
      jsonDeserializerMap = Maps.newHashMap();

      jsonDeserializerMap.put("type", FbJsonField.jsonField(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel.class.getDeclaredField("type")));

      // The JSON key and the Java field name differ here: "legacy_graph_api_privacy_json" is bound
      // to legacyGraphApiPrivacyJson, so renaming the field without updating this string makes
      // getDeclaredField throw.
      jsonDeserializerMap.put("legacy_graph_api_privacy_json", FbJsonField.jsonField(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel.class.getDeclaredField("legacyGraphApiPrivacyJson")));
    } catch (Exception ex) {
      // A missing field is rethrown unchecked, which fails class initialization instead of leaving
      // a partial table.
      throw Throwables.propagate(ex);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonDeserializerMap);
  }

  public SaveDefaultsGraphQLModels_SavableTimelineAppCollectionModel_NewItemDefaultPrivacyModelDeserializer() {
    init(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel.class);
  }

  @Override
  public FbJsonField getField(String s) {
    FbJsonField f = jsonFieldMap.get(s);
    return f == null ? super.getField(s) : f;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    // The parent's set may be null, so it is merged only when present; each call returns a new
    // mutable set.
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }
}
