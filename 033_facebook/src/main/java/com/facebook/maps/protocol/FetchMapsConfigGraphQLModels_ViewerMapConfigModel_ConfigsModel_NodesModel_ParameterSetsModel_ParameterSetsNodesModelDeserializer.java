/*
 * Maps the JSON of a parameter-set node onto its model for the shared deserializer. When the class
 * initializes, it registers an instance in GlobalAutoGenDeserializerCache and fills
 * fieldsByJsonName with one entry. That entry, "parameters", points at the declared field of that
 * name and names ParametersModel as the nested type. getField resolves a JSON key through that map
 * and then the base class, and getJsonFields returns both key sets merged.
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

public class FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModelDeserializer extends FbJsonDeserializer {

  /**
   * Read-only once the static block ends; it holds exactly one key.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  public FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModelDeserializer() {
    init(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel.class);
  }

  @Override
  public FbJsonField getField(String jsonName) {
    // A null result means the key is not local, for example "int_value" here, so the base class
    // decides.
    FbJsonField jsonField = fieldsByJsonName.get(jsonName);
    if (jsonField == null) {
      return super.getField(jsonName);
    }
    return jsonField;
  }

  /**
   * Builds a new set on each call, holding "parameters" plus any base-class names; a null base set
   * is skipped.
   */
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
    GlobalAutoGenDeserializerCache.register(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel.class, new FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModelDeserializer());
    Map<String, FbJsonField> jsonNamesToFields;
    try {
      jsonNamesToFields = Maps.newHashMap();
      jsonNamesToFields.put("parameters", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel.class.getDeclaredField("parameters"), FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel.class));
    } catch (Exception e) {
      // Reflection reports a missing declared field as a checked exception; rethrowing it
      // unchecked makes the failure surface while the class first initializes, before
      // fieldsByJsonName is assigned.
      throw Throwables.propagate(e);
    }

    fieldsByJsonName = Collections.unmodifiableMap(jsonNamesToFields);
  }
}
