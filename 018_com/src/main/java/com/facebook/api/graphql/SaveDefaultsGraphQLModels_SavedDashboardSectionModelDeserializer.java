/*
 * Deserializer for a saved-dashboard section model, registered in GlobalAutoGenDeserializerCache
 * at class load. A static table binds the JSON keys "section_type" and "title" to the model's
 * sectionType and title fields by reflection; getField consults it before the parent lookup, and
 * getJsonFields merges its keys with the parent's.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SaveDefaultsGraphQLModels_SavedDashboardSectionModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(SaveDefaultsGraphQLModels$SavedDashboardSectionModel.class,
        new SaveDefaultsGraphQLModels_SavedDashboardSectionModelDeserializer());
  }

  // Maps JSON keys to the model's fields.
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    Map<String, FbJsonField> jsonDeserializerMap;
    try {
      jsonDeserializerMap = Maps.newHashMap();

      // The key is snake case while the field is sectionType, so both strings must change
      // together.
      jsonDeserializerMap.put("section_type", FbJsonField.jsonField(SaveDefaultsGraphQLModels$SavedDashboardSectionModel.class.getDeclaredField("sectionType")));

      jsonDeserializerMap.put("title", FbJsonField.jsonField(SaveDefaultsGraphQLModels$SavedDashboardSectionModel.class.getDeclaredField("title")));
    } catch (Exception ex) {
      throw Throwables.propagate(ex);
    }
    // The unmodifiable view keeps callers of this public map from adding or removing keys.
    jsonFieldMap = Collections.unmodifiableMap(jsonDeserializerMap);
  }

  public SaveDefaultsGraphQLModels_SavedDashboardSectionModelDeserializer() {
    init(SaveDefaultsGraphQLModels$SavedDashboardSectionModel.class);
  }

  @Override
  public FbJsonField getField(String s) {
    FbJsonField f = jsonFieldMap.get(s);
    // A key that is not in the table, such as an unknown name, gets whatever the parent's getField
    // returns.
    return f == null ? super.getField(s) : f;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }
}
