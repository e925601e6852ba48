/*
 * Maps the node key of a results edge onto the node field of
 * GraphSearchLinkResultsEdgeFragmentModel. The static initializer calls getFieldMap, so loading
 * the class builds the one-entry map by reflection and registers an instance in
 * GlobalAutoGenDeserializerCache. Instances bind to the model through init, and getField and
 * getJsonFields share the cached map.
 */
package com.facebook.search.embed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphSearchLinkQueryModels_GraphSearchLinkResultsEdgeFragmentModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap = null;

  // Builds the JSON name to model field mapping once and registers this deserializer.
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    // The check runs under the class lock of this static synchronized method, so concurrent first
    // calls build the map and register only once.
    if (fieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        map.put("node", FbJsonField.jsonField(GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel.class.getDeclaredField("node")));
        fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception exception) {
        throw Throwables.propagate(exception);
      }
      GlobalAutoGenDeserializerCache.register(GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel.class, new GraphSearchLinkQueryModels_GraphSearchLinkResultsEdgeFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = getFieldMap().get(fieldName);
    // Keys other than node fall through to the base class lookup.
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    // Returns a new set holding node plus any base class keys; a null base set is skipped.
    Set set = Sets.newHashSet();
    set.addAll(getFieldMap().keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GraphSearchLinkQueryModels_GraphSearchLinkResultsEdgeFragmentModelDeserializer() {
    init(GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel.class);
  }

  static {
    getFieldMap();
  }
}
