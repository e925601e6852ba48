/*
 * Describes how to read a views connection model: the JSON key "nodes" maps by reflection onto the
 * model's declared nodes field, and the entry also names ProtileViewFieldsModel. The static block
 * builds this map as soon as the class loads, and that first build registers an instance with
 * GlobalAutoGenDeserializerCache. getField checks the map before the base class, and getJsonFields
 * returns a new set holding both classes' keys.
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
 * This class is responsible for deserializing FetchProtilesGraphQLModels.ProtileViewsConnectionFieldsModel
 */
public class FetchProtilesGraphQLModels_ProtileViewsConnectionFieldsModelDeserializer extends FbJsonDeserializer {

  /**
   * Stays null until built, then holds an unmodifiable one-entry map.
   */
  private static Map<String, FbJsonField> fieldMap;
  static {
    getFieldMap();
  }

  /**
   * Synchronized, so simultaneous first calls build the map and register with the cache once.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {

    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();

        // The extra ProtileViewFieldsModel argument is passed where single-value fields pass only
        // the field.
        tempMap.put("nodes", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel.class.getDeclaredField("nodes"), FetchProtilesGraphQLModels$ProtileViewFieldsModel.class));

        fieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // A missing nodes field turns into an unchecked exception; with fieldMap still null and
        // nothing registered, the next call retries.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel.class, new FetchProtilesGraphQLModels_ProtileViewsConnectionFieldsModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
     FbJsonField field = getFieldMap().get(fieldName);
     // Any key other than "nodes" falls through to the base class.
     return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // Each call fills a fresh set, leaving fieldMap unchanged whatever the caller does with the
    // result.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchProtilesGraphQLModels_ProtileViewsConnectionFieldsModelDeserializer() {
    // Ties the instance to the views connection model class.
    init(FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel.class);
  }

}
