/*
 * Reads a SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel from JSON
 * through the FbJsonDeserializer machinery. When the class loads, a static table is built once by
 * reflection; it maps sixteen JSON keys to the model's fields. getField answers from that table
 * and passes unknown keys to the parent. The node holds fields as different as street, zip, photo,
 * page and text next to seven day entries, and those day entries reuse the day classes of
 * CrowdsourcedHoursModel.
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
 * Deserializer for SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel
 */
public class SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {

  static {
    // Static initializers run in textual order, so this instance is built and registered before
    // the later block assigns jsonFields. Any getField call made before class initialization
    // finishes would find jsonFields still null.
    GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class, new SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModel_NodeModelDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFields;

  @Override
  public FbJsonField getField(String propertyName) {
    // The local table is checked first, so a key defined here wins over one the parent would
    // resolve. Only a miss reaches super.getField.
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
      // Here the JSON key and the Java field name differ: "__type__" fills graphqlObjectType.
      // Below, "parent_place" and "hours_type" likewise fill parentPlace and hoursType. The map
      // keys follow the JSON names, while getDeclaredField needs the exact Java name.
      tmp.put("__type__", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
      tmp.put("photo", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("photo")));
      tmp.put("city", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("city")));
      tmp.put("page", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("page")));
      // The seven day entries use the two-argument form, which pairs each field with the matching
      // CrowdsourcedHoursModel day class, for example "mon" with
      // SuggestEditsModels$CrowdsourcedHoursModel$MonModel. The other keys pass only the reflected
      // field.
      tmp.put("mon", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("mon"), SuggestEditsModels$CrowdsourcedHoursModel$MonModel.class));
      tmp.put("tue", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("tue"), SuggestEditsModels$CrowdsourcedHoursModel$TueModel.class));
      tmp.put("wed", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("wed"), SuggestEditsModels$CrowdsourcedHoursModel$WedModel.class));
      tmp.put("thu", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("thu"), SuggestEditsModels$CrowdsourcedHoursModel$ThuModel.class));
      tmp.put("fri", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("fri"), SuggestEditsModels$CrowdsourcedHoursModel$FriModel.class));
      tmp.put("sat", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("sat"), SuggestEditsModels$CrowdsourcedHoursModel$SatModel.class));
      tmp.put("sun", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("sun"), SuggestEditsModels$CrowdsourcedHoursModel$SunModel.class));
      tmp.put("parent_place", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("parentPlace")));
      tmp.put("hours_type", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("hoursType")));
      tmp.put("street", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("street")));
      tmp.put("zip", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("zip")));
      tmp.put("text", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getDeclaredField("text")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // Wrapped read-only once filled, so every instance and static caller shares one table. If a
    // getDeclaredField call above fails, this assignment is never reached and the class fails to
    // initialize.
    jsonFields = Collections.unmodifiableMap(tmp);
  }

  public static Set<String> getJsonFields() {
    Set<String> tmpSet = Sets.newHashSet();
    tmpSet.addAll(jsonFields.keySet());

    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      tmpSet.addAll(parentFields);
    }

    return tmpSet;
  }

  public SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModel_NodeModelDeserializer() {
    this.init(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class);
  }
}
