/*
 * Maps the JSON keys of a results connection onto fields of
 * GraphSearchLinkResultsConnectionFragmentModel. The static initializer builds the two-entry field
 * map through getFieldMap and registers an instance in GlobalAutoGenDeserializerCache. getField
 * consults that map before the base class, and getJsonFields reports its keys together with the
 * base class's keys.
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

public class GraphSearchLinkQueryModels_GraphSearchLinkResultsConnectionFragmentModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap = null;

  // Builds the JSON name to model field mapping once and registers this deserializer.
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        // Unlike page_info, the edges entry also names GraphSearchLinkResultsEdgeFragmentModel,
        // the model whose deserializer the edge deserializer class registers.
        map.put("edges", FbJsonField.jsonField(GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel.class.getDeclaredField("edges"), GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel.class));
        // The JSON key page_info maps to the Java field pageInfo; a renamed field makes
        // getDeclaredField fail, and then the map is not built.
        map.put("page_info", FbJsonField.jsonField(GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel.class.getDeclaredField("pageInfo")));
        fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception exception) {
        throw Throwables.propagate(exception);
      }
      GlobalAutoGenDeserializerCache.register(GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel.class, new GraphSearchLinkQueryModels_GraphSearchLinkResultsConnectionFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = getFieldMap().get(fieldName);
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(getFieldMap().keySet());
    // The base class set may be null and is merged only when present. Each call returns a fresh
    // set, so callers can change it without touching fieldMap.
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GraphSearchLinkQueryModels_GraphSearchLinkResultsConnectionFragmentModelDeserializer() {
    init(GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel.class);
  }

  static {
    getFieldMap();
  }
}
