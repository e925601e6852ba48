/*
 * Describes how to read a section connection model: the JSON key "nodes" maps by reflection onto
 * the model's declared nodes field, and the entry also names ProtileSectionFieldsModel. The static
 * block builds this map as soon as the class loads, and that first build registers a new instance
 * with GlobalAutoGenDeserializerCache. getField looks keys up here before the base class, and
 * getJsonFields unions the two key sets.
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

/**
 * This class is responsible for deserializing FetchProtilesGraphQLModels.ProtileSectionsConnectionFieldsModel
 */
public class FetchProtilesGraphQLModels_ProtileSectionsConnectionFieldsModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until the first successful build, then a read-only map from JSON key to field.
   */
  private static Map<String, FbJsonField> fieldMap;
  static {
    getFieldMap();
  }

  /**
   * Synchronized so that the build and the cache registration happen once, even if several threads
   * call at first load.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {

    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();

        // Unlike the single-value fields elsewhere, this entry passes the
        // ProtileSectionFieldsModel class as well as the field.
        tempMap.put("nodes", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel.class.getDeclaredField("nodes"), FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class));

        fieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // A missing nodes field surfaces as an unchecked exception; fieldMap stays null, nothing
        // is registered, and a later call tries again.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel.class, new FetchProtilesGraphQLModels_ProtileSectionsConnectionFieldsModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
     FbJsonField field = getFieldMap().get(fieldName);
     // Unmatched keys fall back to the base class lookup.
     return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // A new set is built for every call, so callers cannot alter fieldMap through it.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchProtilesGraphQLModels_ProtileSectionsConnectionFieldsModelDeserializer() {
    init(FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel.class);
  }

}
