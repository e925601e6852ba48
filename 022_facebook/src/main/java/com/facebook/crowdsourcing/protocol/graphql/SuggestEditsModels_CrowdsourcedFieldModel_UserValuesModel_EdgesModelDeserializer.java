/*
 * Lets the FbJsonDeserializer machinery fill in a
 * SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel from JSON. A table built
 * once by reflection maps the JSON key "node" to the model's field of the same name. getField
 * checks that table first and falls back to the parent for any other key. Loading the class also
 * registers an instance with GlobalAutoGenDeserializerCache.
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
 * Deserializer for SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel
 */
public class SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel.class, new SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModelDeserializer());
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
      // getDeclaredField throws if the model has no field named node. The failure is rethrown
      // unchecked and aborts initialization of this class.
      tmp.put("node", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel.class.getDeclaredField("node")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(tmp);
  }

  /**
   * Builds a new mutable set on each call, the union of this table's keys and the parent's. The
   * parent's set is skipped when it is null.
   */
  public static Set<String> getJsonFields() {
    Set<String> tmpSet = Sets.newHashSet();
    tmpSet.addAll(jsonFields.keySet());

    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      tmpSet.addAll(parentFields);
    }

    return tmpSet;
  }

  public SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModelDeserializer() {
    this.init(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel.class);
  }
}
