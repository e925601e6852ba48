/*
 * Reads a SuggestEditsModels$CrowdsourcedHoursModel$FriModel, the "fri" entry of
 * CrowdsourcedHoursModel, from JSON. A read-only table, built by reflection when the class loads,
 * maps the keys "start" and "end" to the fields of the same names. getField answers from that
 * table and falls back to the parent for anything else. An instance is also registered with
 * GlobalAutoGenDeserializerCache.
 */
package com.facebook.crowdsourcing.protocol.graphql;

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
 * Deserializer for SuggestEditsModels$CrowdsourcedHoursModel$FriModel
 */
public class SuggestEditsModels_CrowdsourcedHoursModel_FriModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedHoursModel$FriModel.class, new SuggestEditsModels_CrowdsourcedHoursModel_FriModelDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFields;

  @Override
  public FbJsonField getField(String propertyName) {
    FbJsonField jsonField = jsonFields.get(propertyName);
    if (jsonField == null) {
      return super.getField(propertyName);
    } else {
      return jsonField;
    }
  }

  static {
    Map<String, FbJsonField> tmp;
    try {
      tmp = Maps.newHashMap();
      // Both names must exist as declared fields of FriModel. If either is missing,
      // getDeclaredField throws, and Throwables.propagate rethrows the error unchecked during
      // class initialization.
      tmp.put("start", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel$FriModel.class.getDeclaredField("start")));
      tmp.put("end", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel$FriModel.class.getDeclaredField("end")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(tmp);
  }

  public static Set<String> getJsonFields() {
    Set<String> tmpSet = Sets.newHashSet();
    tmpSet.addAll(jsonFields.keySet());

    // The parent's keys are merged into the same set after the local ones, so a name present in
    // both appears only once.
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      tmpSet.addAll(parentFields);
    }

    return tmpSet;
  }

  public SuggestEditsModels_CrowdsourcedHoursModel_FriModelDeserializer() {
    this.init(SuggestEditsModels$CrowdsourcedHoursModel$FriModel.class);
  }
}
