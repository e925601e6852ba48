/*
 * Supplies the field table FbJsonDeserializer uses to read a title model: JSON key "text" maps by
 * reflection onto the model's declared text field. Loading the class builds the table at once
 * through the static block, and that first build registers a fresh instance with
 * GlobalAutoGenDeserializerCache. getField checks this table before falling back to the base
 * class, and getJsonFields merges its keys with the base class's keys.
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
 * This class is responsible for deserializing FetchProtilesGraphQLModels.ProtileSectionFieldsModel.TitleModel
 */
public class FetchProtilesGraphQLModels_ProtileSectionFieldsModel_TitleModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until built, then an unmodifiable map, so callers of getFieldMap cannot add or remove
   * keys.
   */
  private static Map<String, FbJsonField> fieldMap;
  static {
    getFieldMap();
  }

  /**
   * The lock on this class keeps the lazy build and the cache registration to a single run, even
   * with several threads.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {

    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();

        tempMap.put("text", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel.class.getDeclaredField("text")));

        fieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // If getDeclaredField fails, the checked error is wrapped unchecked; registration below is
        // skipped and fieldMap stays null.
        throw Throwables.propagate(e);
      }
      // Registration sits inside the null check, so it happens only on the call that builds the
      // map.
      GlobalAutoGenDeserializerCache.register(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel.class, new FetchProtilesGraphQLModels_ProtileSectionFieldsModel_TitleModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
     FbJsonField field = getFieldMap().get(fieldName);
     // Unknown keys go to the base class, so the base class's own fields still resolve.
     return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The base set may be null; in that case only this class's keys are returned.
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchProtilesGraphQLModels_ProtileSectionFieldsModel_TitleModelDeserializer() {
    // Ties the instance to the title model class it fills.
    init(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel.class);
  }

}
