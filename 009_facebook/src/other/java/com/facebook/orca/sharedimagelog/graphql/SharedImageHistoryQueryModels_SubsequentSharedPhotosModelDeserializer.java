/*
 * Supplies the field table for the subsequent-shared-photos model, which maps the JSON keys
 * "imageCount" and "photoResult" onto the same-named Java fields by reflection. The table is built
 * lazily and only once in the synchronized getFieldMap, and the static initializer forces that
 * build at class load. The same build registers a new instance of this deserializer with
 * GlobalAutoGenDeserializerCache. getField consults the table first, and getJsonFields merges the
 * table's keys with the base class's set.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;

import java.util.Map;
import java.util.Set;

/**
 * Deserializer for com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel
 */
public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer extends FbJsonDeserializer {
  static {
    getFieldMap();
  }
  
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }
    
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> map = com.google.common.collect.Maps.newHashMap();
        map.put("imageCount", FbJsonField.jsonField(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class.getDeclaredField("imageCount")));
        
        // Neither entry passes an element class, unlike the nodes entry in the photo-result table.
        map.put("photoResult", FbJsonField.jsonField(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class.getDeclaredField("photoResult")));
        
        fieldMap = java.util.Collections.unmodifiableMap(map);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registration happens only on the build that first sets fieldMap, because later calls skip
      // this whole block.
      com.facebook.common.json.GlobalAutoGenDeserializerCache.register(com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer());
    }
    return fieldMap;
  }

  private static Map<String, FbJsonField> fieldMap;
  
  public SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer() {
    init(com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class);
  }
  
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = com.google.common.collect.Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      // When the base class returns null, only this table's keys are returned.
      jsonFields.addAll(superSet);
    }
    return jsonFields;
  }
}
