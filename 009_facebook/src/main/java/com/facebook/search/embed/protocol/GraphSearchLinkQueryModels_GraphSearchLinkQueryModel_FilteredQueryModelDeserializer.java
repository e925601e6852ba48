/*
 * Maps the JSON keys of a filtered query object onto fields of FilteredQueryModel for
 * FbJsonDeserializer. The static initializer calls getFieldMap, so loading the class builds the
 * map once by reflection and registers an instance in GlobalAutoGenDeserializerCache. getField and
 * getJsonFields both read that shared map. The constructor binds each instance to the model class
 * through init.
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

public class GraphSearchLinkQueryModels_GraphSearchLinkQueryModel_FilteredQueryModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap = null;

  // Builds the JSON name to model field mapping once and registers this deserializer.
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        map.put("id", FbJsonField.jsonField(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel.class.getDeclaredField("id")));
        // The JSON key and the Java field name differ here: session_id is looked up as sessionId,
        // and getDeclaredField throws if that field is renamed.
        map.put("session_id", FbJsonField.jsonField(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel.class.getDeclaredField("sessionId")));
        map.put("results", FbJsonField.jsonField(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel.class.getDeclaredField("results")));
        fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception exception) {
        // Throwables.propagate rethrows the reflection failure unchecked, and fieldMap stays null,
        // so a later call tries the build again.
        throw Throwables.propagate(exception);
      }
      GlobalAutoGenDeserializerCache.register(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel.class, new GraphSearchLinkQueryModels_GraphSearchLinkQueryModel_FilteredQueryModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    // For example, session_id returns the sessionId entry, while a key missing from the map falls
    // back to the base class lookup.
    FbJsonField fbJsonField = getFieldMap().get(fieldName);
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(getFieldMap().keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GraphSearchLinkQueryModels_GraphSearchLinkQueryModel_FilteredQueryModelDeserializer() {
    init(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel.class);
  }

  static {
    getFieldMap();
  }
}
