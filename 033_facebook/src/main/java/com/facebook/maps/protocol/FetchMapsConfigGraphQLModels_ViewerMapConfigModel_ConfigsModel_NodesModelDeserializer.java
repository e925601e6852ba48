/*
 * Deserializer for NodesModel, the per-config node that StaticMapHostInfoHelper reads. Loading the
 * class registers an instance in GlobalAutoGenDeserializerCache and builds a read-only table from
 * JSON keys to model fields. getField checks that table before deferring to FbJsonDeserializer.
 */
package com.facebook.maps.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(
        FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel.class, new FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModelDeserializer());
  }

  public FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModelDeserializer() {
    init(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel.class);
  }

  public static final Map<String, FbJsonField> fields;
  static {
    Map<String, FbJsonField> addToMe;
    try {
      addToMe = com.google.common.collect.Maps.newHashMap();
      // name is the key StaticMapHostInfoHelper uses to file a node in its map; nodes with an
      // empty name are skipped there.
      addToMe.put("name", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel.class.getDeclaredField("name")));
      addToMe.put("description", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel.class.getDeclaredField("description")));
      // The JSON key parameter_sets differs from the Java field parameterSets, so this entry does
      // the renaming between them.
      addToMe.put("parameter_sets", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel.class.getDeclaredField("parameterSets")));
    } catch (Exception e) {
      // Any reflection failure among the three lookups is rethrown unchecked, so the class fails
      // to initialize instead of registering a partial table.
      throw com.google.common.base.Throwables.propagate(e);
    }
    fields = Collections.unmodifiableMap(addToMe);
  }

  @Override
  public FbJsonField getField(String name) {
    FbJsonField field = fields.get(name);
    return field == null ? super.getField(name) : field;
  }

  /**
   * Returns a new mutable set holding this class's three keys plus any keys the base class
   * reports.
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
