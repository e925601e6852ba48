/*
 * Builds the key-to-field map once, registers itself in the global cache on that first build, and
 * answers field lookups from the map.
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
 * Maps the JSON keys of FetchBootstrapEntitiesGraphQLModels.BootstrapEntitiesEdgeFragmentModel to its fields, found by reflection.
 */
public class FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    // Loading the class builds the map and registers the deserializer at once, before any lookup.
    getFields();
  }

  public FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModelDeserializer() {
    init(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel.class);
  }

  /**
   * Synchronized so that two threads cannot both build the map and register. If reflection throws,
   * fields stays null and registration is skipped, so the next call tries again.
   */
  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // The second argument gives EdgesModel as the type of each list element; renaming the
        // edges field makes getDeclaredField throw.
        fieldMap.put("edges", FbJsonField.jsonField(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel.class.getDeclaredField("edges"), FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel.class));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel.class, new FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    return field == null ? super.getField(name) : field;
  }
}
