/*
 * Provides deserialization metadata for the ProtileSectionFieldsModel class. Loading the class
 * registers an instance in GlobalAutoGenDeserializerCache and builds a read-only table of six JSON
 * keys, each bound by reflection to a model field. getField answers from that table before
 * deferring to the base class, and getJsonFields returns a new set holding these keys plus the
 * base class's names.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchProtilesGraphQLModels_ProtileSectionFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is constructed and registered before jsonFields is assigned.
    GlobalAutoGenDeserializerCache.register(FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class, new FetchProtilesGraphQLModels_ProtileSectionFieldsModelDeserializer());
    try {
      // Each of the six lookups below throws if its field is missing, and the catch turns any such
      // failure into a failed class initialization.
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("footer", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class.getDeclaredField("footer")));
      // Three keys are renamed on the way to Java: icon_image to iconImage,
      // profile_tile_section_type to profileTileSectionType and profile_tile_views to
      // profileTileViews. footer, subtitle and title keep their names.
      fields.put("icon_image", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class.getDeclaredField("iconImage")));
      fields.put("profile_tile_section_type", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class.getDeclaredField("profileTileSectionType")));
      fields.put("profile_tile_views", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class.getDeclaredField("profileTileViews")));
      fields.put("subtitle", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class.getDeclaredField("subtitle")));
      fields.put("title", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class.getDeclaredField("title")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Hides, rather than overrides, the base class's static method, so it is chosen by the class
   * named at the call site.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, getField("icon_image") returns the iconImage entry, and a key not in the table
    // falls back to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchProtilesGraphQLModels_ProtileSectionFieldsModelDeserializer() {
    init(FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class);
  }
}
