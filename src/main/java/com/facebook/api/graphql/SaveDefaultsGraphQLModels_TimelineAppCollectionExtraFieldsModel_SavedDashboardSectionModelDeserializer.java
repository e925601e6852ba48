/*
 * Reads a SavedDashboardSectionModel from JSON through the FbJsonDeserializer base. Class loading
 * registers an instance with GlobalAutoGenDeserializerCache and fills jsonFields with one entry
 * that ties the JSON key section_type to the model's field sectionType. getField looks there
 * first, then asks the base class, and getJsonFields merges both key sets.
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

public class SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_SavedDashboardSectionModelDeserializer extends FbJsonDeserializer {
  /**
   * One entry, keyed by the JSON name section_type, not the Java name; unmodifiable after the
   * static block.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel.class, new SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_SavedDashboardSectionModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // JSON and Java names differ here: the key is section_type but the reflected field is
      // sectionType, so a lookup of sectionType in jsonFields finds nothing.
      fieldsByKey.put("section_type", FbJsonField.jsonField(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel.class.getDeclaredField("sectionType")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any failure, such as a missing sectionType field, stops the class from initializing.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set each call, containing section_type plus any keys the base reports.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // When the base returns null, the set holds only section_type.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Only the exact key section_type is answered here; other keys go to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_SavedDashboardSectionModelDeserializer() {
    init(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel.class);
  }
}
