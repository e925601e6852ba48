/*
 * Tells the FbJsonDeserializer base how to read a subtitle model: the JSON key "text" is tied by
 * reflection to the model's declared text field. The static block builds that map when the class
 * loads, and the first build also registers a new instance with GlobalAutoGenDeserializerCache.
 * Later calls reuse the cached, unmodifiable map, and getField and getJsonFields look here first
 * before adding what the base class knows.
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
 * This class is responsible for deserializing FetchProtilesGraphQLModels.ProtileSectionFieldsModel.SubtitleModel
 */
public class FetchProtilesGraphQLModels_ProtileSectionFieldsModel_SubtitleModelDeserializer extends FbJsonDeserializer {

  /**
   * Stays null until the first successful build; after that it is a read-only map from JSON key to
   * model field.
   */
  private static Map<String, FbJsonField> fieldMap;
  static {
    getFieldMap();
  }

  /**
   * Synchronized, so concurrent first calls build the map and register with the cache only once.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {

    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();

        tempMap.put("text", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel.class.getDeclaredField("text")));

        fieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // A missing declared field is rethrown unchecked; fieldMap stays null and nothing is
        // registered, so the next call tries the build again.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel.class, new FetchProtilesGraphQLModels_ProtileSectionFieldsModel_SubtitleModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
     FbJsonField field = getFieldMap().get(fieldName);
     // A key not in this map, e.g. "foo", is passed on to the base class lookup.
     return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    // Calls the base class's static method directly and tolerates a null result.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    // A new set is returned on every call, so changing it leaves fieldMap untouched.
    return jsonFields;
  }

  public FetchProtilesGraphQLModels_ProtileSectionFieldsModel_SubtitleModelDeserializer() {
    init(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel.class);
  }

}
