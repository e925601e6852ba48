/*
 * Follows the same steps for EdgesModel: one unmodifiable map with the single key "node", built at
 * class load and registered in the global cache on its first build.
 */
package com.facebook.search.bootstrap.common.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

/**
 * Maps the JSON keys of FetchBootstrapEntitiesGraphQLModels.BootstrapEntitiesEdgeFragmentModel.EdgesModel to its fields, found by reflection.
 */
public class FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModel_EdgesModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    // Runs at class load, so the map exists before the first deserialization.
    getFields();
  }

  public FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModel_EdgesModelDeserializer() {
    init(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // No element type is passed, unlike the edges entry of the connection deserializer, since
        // node is a single model and not a list.
        fieldMap.put("node", FbJsonField.jsonField(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel.class.getDeclaredField("node")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        // Checked reflection errors become unchecked through Throwables.propagate, so a missing
        // node field surfaces from the static block at class load.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel.class, new FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModel_EdgesModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    // Keys that are not in the map go to FbJsonDeserializer's own getField.
    FbJsonField field = getFields().get(name);
    return field == null ? super.getField(name) : field;
  }
}
