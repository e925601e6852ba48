/*
 * Maps the JSON keys of the link query model to its Java fields for the FbJsonDeserializer
 * machinery. The map is built lazily under the class lock, and the static block forces that build
 * at class load, so the deserializer is registered in the global cache as soon as this class is
 * loaded. getField looks a name up here first and falls back to the base class; getJsonFields
 * merges both sets of names.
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

public class GraphSearchLinkQueryModels_GraphSearchLinkQueryModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap = null;

  // Builds the JSON name to model field mapping once and registers this deserializer.
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        // getDeclaredField throws if the model's field name changes; Throwables.propagate rethrows
        // it unchecked, so a mismatch fails when the map is first built.
        map.put("filtered_query", FbJsonField.jsonField(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel.class.getDeclaredField("filteredQuery")));
        fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception exception) {
        throw Throwables.propagate(exception);
      }
      // Inside the null check, so registration happens only on the call that builds the map.
      GlobalAutoGenDeserializerCache.register(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel.class, new GraphSearchLinkQueryModels_GraphSearchLinkQueryModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String str) {
    FbJsonField fbJsonField = getFieldMap().get(str);
    // Names missing from this map are left to the base deserializer.
    return fbJsonField == null ? super.getField(str) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(getFieldMap().keySet());
    // The base set may be null, in which case only this model's keys are returned.
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GraphSearchLinkQueryModels_GraphSearchLinkQueryModelDeserializer() {
    init(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel.class);
  }

  static {
    getFieldMap();
  }
}
