/*
 * Tells the FbJsonDeserializer base which JSON keys fill which fields of
 * CurrentCityPredictionsModel. When the class loads, the static block registers one instance with
 * GlobalAutoGenDeserializerCache. It then builds a read-only map whose only key, edges, points at
 * the model's edges field, with EdgesModel as the element class. getField looks a name up in that
 * map before deferring to the base class. getJsonFields reports the union of both key sets.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoCurrentCityPredictionQueryModel_CurrentCityPredictionsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel.class, new ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoCurrentCityPredictionQueryModel_CurrentCityPredictionsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("edges", FbJsonField.jsonField(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel.class.getDeclaredField("edges"), ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel.class));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // getDeclaredField throws if the model has no edges field; rethrowing unchecked aborts class
      // initialization rather than leaving jsonFieldMap unassigned.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    // A new set on every call, so a caller may edit the result without touching the shared map.
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // When the base returns null, the result holds just edges.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoCurrentCityPredictionQueryModel_CurrentCityPredictionsModelDeserializer() {
    init(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel.class);
  }
}
