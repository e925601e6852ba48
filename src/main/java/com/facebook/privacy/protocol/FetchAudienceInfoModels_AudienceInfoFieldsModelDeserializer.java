/*
 * Maps the JSON keys of the audience info object onto the model's fields. On class load, the
 * static block registers an instance in the global deserializer cache and builds a key-to-field
 * map. getField looks a key up in that map first and then in the base deserializer. getJsonFields
 * reports the union of both sets of keys.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchAudienceInfoModels_AudienceInfoFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchAudienceInfoModels$AudienceInfoFieldsModel.class, new FetchAudienceInfoModels_AudienceInfoFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each key names a declared field of the model. If a field is renamed, getDeclaredField
      // throws, and propagate rethrows it unchecked, so loading this class fails.
      fieldsByKey.put("eligible_for_audience_alignment_education", FbJsonField.jsonField(FetchAudienceInfoModels$AudienceInfoFieldsModel.class.getDeclaredField("eligibleForAudienceAlignmentEducation")));
      fieldsByKey.put("eligible_for_newcomer_audience_selector", FbJsonField.jsonField(FetchAudienceInfoModels$AudienceInfoFieldsModel.class.getDeclaredField("eligibleForNewcomerAudienceSelector")));
      fieldsByKey.put("eligible_for_audience_alignment_roadblock", FbJsonField.jsonField(FetchAudienceInfoModels$AudienceInfoFieldsModel.class.getDeclaredField("eligibleForAudienceAlignmentRoadblock")));
      fieldsByKey.put("default_privacy_education_info", FbJsonField.jsonField(FetchAudienceInfoModels$AudienceInfoFieldsModel.class.getDeclaredField("defaultPrivacyEducationInfo")));
      // Wrapped as unmodifiable, so the shared static map cannot change after the class loads.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call, so a caller may change it without touching fieldMap.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // The base class may return null, and then only this class's keys are reported.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // This class's keys are tried first; any other key is left to the base deserializer.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchAudienceInfoModels_AudienceInfoFieldsModelDeserializer() {
    // Binds this deserializer to the audience info model class.
    init(FetchAudienceInfoModels$AudienceInfoFieldsModel.class);
  }
}
