/*
 * Deserializer for ConfigsModel, registered in GlobalAutoGenDeserializerCache when the class
 * loads. Its fields table maps the JSON key nodes to the nodes field and passes NodesModel as the
 * element class, so each list entry is decoded as a NodesModel, which has its own deserializer.
 */
package com.facebook.maps.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(
        FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel.class, new FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModelDeserializer());
  }

  public FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModelDeserializer() {
    init(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel.class);
  }

  public static final Map<String, FbJsonField> fields;
  static {
    Map<String, FbJsonField> addToMe;
    try {
      addToMe = com.google.common.collect.Maps.newHashMap();
      addToMe.put("nodes", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel.class.getDeclaredField("nodes"), com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel.class));
    } catch (Exception e) {
      // A reflection failure, such as a missing nodes field, is rethrown unchecked and fails class
      // initialization.
      throw com.google.common.base.Throwables.propagate(e);
    }
    fields = Collections.unmodifiableMap(addToMe);
  }

  @Override
  public FbJsonField getField(String name) {
    // Keys outside the fields table go to the FbJsonDeserializer lookup.
    FbJsonField field = fields.get(name);
    return field == null ? super.getField(name) : field;
  }

  /**
   * Returns a new set holding the nodes key plus any keys the base class reports.
   */
  public static Set<String> getJsonFields() {
    Set<String> result = com.google.common.collect.Sets.newHashSet();
    result.addAll(fields.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      result.addAll(parentFields);
    }
    return result;
  }
}
