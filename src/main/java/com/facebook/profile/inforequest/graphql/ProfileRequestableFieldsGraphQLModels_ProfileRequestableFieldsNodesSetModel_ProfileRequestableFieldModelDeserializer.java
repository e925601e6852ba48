/*
 * Maps the JSON keys field_type, name, request_url and status of a requestable profile field onto
 * the model's Java fields by reflection, so the shared FbJsonDeserializer machinery can fill that
 * model from JSON. The static block runs once when the class loads: it registers an instance with
 * the global cache and builds the key map. getField looks a key up in that map first and hands any
 * other key to the base class.
 */
package com.facebook.profile.inforequest.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModel_ProfileRequestableFieldModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Registers one shared instance in the global cache, keyed by the model class, when this class
    // is first loaded.
    GlobalAutoGenDeserializerCache.register(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel.class, new ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModel_ProfileRequestableFieldModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each entry pairs a JSON key with the declared Java field it fills, e.g. request_url fills
      // requestUrl; getDeclaredField throws NoSuchFieldException if the model's field is renamed.
      fieldsByKey.put("field_type", FbJsonField.jsonField(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel.class.getDeclaredField("fieldType")));
      fieldsByKey.put("name", FbJsonField.jsonField(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel.class.getDeclaredField("name")));
      fieldsByKey.put("request_url", FbJsonField.jsonField(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel.class.getDeclaredField("requestUrl")));
      fieldsByKey.put("status", FbJsonField.jsonField(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel.class.getDeclaredField("status")));
      // Wrapped unmodifiable so holders of the public map can't change the lookup after class
      // load.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A missing field fails class initialization outright rather than leaving fieldMap unset.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new mutable set: this class's four keys plus the base class's keys, when the base
   * class reports any.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys known here win over the base class; an unknown key goes to super.getField.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModel_ProfileRequestableFieldModelDeserializer() {
    init(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel.class);
  }
}
