/*
 * Deserializer for the section title model, whose one JSON key "text" maps to the model's text
 * field. It is registered with GlobalAutoGenDeserializerCache when the class loads. getField
 * answers "text" from the static table and defers every other key to FbJsonDeserializer, while
 * getJsonFields adds the parent's keys to "text".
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

public class SaveDefaultsGraphQLModels_SavedDashboardSectionModel_TitleModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel.class,
        new SaveDefaultsGraphQLModels_SavedDashboardSectionModel_TitleModelDeserializer());
  }

  // Maps JSON keys to the model's fields.
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    Map<String, FbJsonField> jsonDeserializerMap;
    try {
      jsonDeserializerMap = Maps.newHashMap();

      jsonDeserializerMap.put("text", FbJsonField.jsonField(SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel.class.getDeclaredField("text")));
    } catch (Exception ex) {
      // Throwables.propagate rethrows the reflection error unchecked, so a missing text field
      // stops the class from initializing.
      throw Throwables.propagate(ex);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonDeserializerMap);
  }

  public SaveDefaultsGraphQLModels_SavedDashboardSectionModel_TitleModelDeserializer() {
    init(SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel.class);
  }

  @Override
  public FbJsonField getField(String s) {
    FbJsonField f = jsonFieldMap.get(s);
    return f == null ? super.getField(s) : f;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    // Only a non-null parent set is merged; with a null one, the result holds just "text".
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }
}
