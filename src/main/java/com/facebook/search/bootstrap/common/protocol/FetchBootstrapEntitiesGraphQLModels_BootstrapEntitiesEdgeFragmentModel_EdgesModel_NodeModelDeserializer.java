/*
 * Builds, once per process, a lookup from JSON keys to the fields of the bootstrap entity node
 * model, so a parser can place each key of a node into its field. The static block calls getFields
 * when the class loads. getFields fills the map by reflection, freezes it, and then registers a
 * new instance of this deserializer with the global cache under the model class. Every instance
 * reads the same shared map in getField and hands unknown keys to the base class.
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
 * Maps the JSON keys of FetchBootstrapEntitiesGraphQLModels.BootstrapEntitiesEdgeFragmentModel.EdgesModel.NodeModel to its fields, found by reflection.
 */
public class FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first getFields call succeeds; after that, a read-only map shared by every
   * instance.
   */
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModel_EdgesModel_NodeModelDeserializer() {
    init(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // JSON keys and field names differ here, as they do for is_verified, profile_picture and
        // cost_info, so the map decides the target field and the key text does not. If a field is
        // missing, getDeclaredField throws NoSuchFieldException, propagate rethrows it unchecked,
        // and fields stays null.
        fieldMap.put("__type__", FbJsonField.jsonField(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("objectType")));
        fieldMap.put("id", FbJsonField.jsonField(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("id")));
        fieldMap.put("name", FbJsonField.jsonField(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("name")));
        fieldMap.put("is_verified", FbJsonField.jsonField(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("verified")));
        fieldMap.put("profile_picture", FbJsonField.jsonField(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("profilePicture")));
        // search_tokens is the only entry that is given a second argument, String.class.
        fieldMap.put("search_tokens", FbJsonField.jsonField(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("searchTokens"), String.class));
        fieldMap.put("cost_info", FbJsonField.jsonField(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("costInfo")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel.class, new FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModel_EdgesModel_NodeModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    return field == null ? super.getField(name) : field;
  }
}
