/*
 * Describes to the shared deserializer how JSON keys map onto the fields of a single parameter
 * model, the last level of this chain, since none of its entries names a nested model class. The
 * static block registers an instance with GlobalAutoGenDeserializerCache. It then builds a
 * four-entry map from JSON name to FbJsonField, found by reflection, where several JSON names
 * differ from the Java names. getField resolves a key through that map before trying the base
 * class, and getJsonFields merges both key sets.
 */
package com.facebook.maps.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModel_ParametersModelDeserializer extends FbJsonDeserializer {

  /**
   * Holds the keys "__type__", "int_value", "string_value" and "name"; read-only once the static
   * block ends.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  public FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModel_ParametersModelDeserializer() {
    init(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel.class);
  }

  @Override
  public FbJsonField getField(String jsonName) {
    // For example, "int_value" returns the FbJsonField for intValue, while an unlisted key goes to
    // super.getField.
    FbJsonField jsonField = fieldsByJsonName.get(jsonName);
    if (jsonField == null) {
      return super.getField(jsonName);
    }
    return jsonField;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonNames = Sets.newHashSet();
    jsonNames.addAll(fieldsByJsonName.keySet());
    Set<String> superJsonNames = FbJsonDeserializer.getJsonFields();
    if (superJsonNames != null) {
      jsonNames.addAll(superJsonNames);
    }
    return jsonNames;
  }

  static {
    GlobalAutoGenDeserializerCache.register(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel.class, new FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModel_ParametersModelDeserializer());
    Map<String, FbJsonField> jsonNamesToFields;
    try {
      jsonNamesToFields = Maps.newHashMap();
      // The JSON key "__type__" fills the field graphqlObjectType; the serializer writes that
      // field back under the same key.
      jsonNamesToFields.put("__type__", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel.class.getDeclaredField("graphqlObjectType")));
      // Each snake-case JSON name is bound to its camel-case field explicitly, because
      // getDeclaredField needs the exact Java name: "int_value" goes to intValue and
      // "string_value" to stringValue.
      jsonNamesToFields.put("int_value", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel.class.getDeclaredField("intValue")));
      jsonNamesToFields.put("string_value", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel.class.getDeclaredField("stringValue")));
      jsonNamesToFields.put("name", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel.class.getDeclaredField("name")));
    } catch (Exception e) {
      // If any of the four lookups fails, the whole block aborts before fieldsByJsonName is
      // assigned, so the map is never published half built.
      throw Throwables.propagate(e);
    }

    fieldsByJsonName = Collections.unmodifiableMap(jsonNamesToFields);
  }
}
