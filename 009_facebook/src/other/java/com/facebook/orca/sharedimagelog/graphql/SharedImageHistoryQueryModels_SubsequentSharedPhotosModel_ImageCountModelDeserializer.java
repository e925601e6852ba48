/*
 * Supplies the field table for the image-count model, which has a single JSON key "count" mapped
 * by reflection onto the model's count field. The synchronized getFieldMap builds the unmodifiable
 * table once, and the static initializer triggers it at class load. The first build also registers
 * a new instance of this deserializer in GlobalAutoGenDeserializerCache. getField answers from
 * this table before falling back to the base class.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;

import java.util.Map;
import java.util.Set;

/**
 * Deserializer for com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel
 */
public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer extends FbJsonDeserializer {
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
        // The model must declare a field literally named count. If it does not, this throws, and
        // the failure surfaces from the static initializer when the class loads.
        map.put("count", FbJsonField.jsonField(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class.getDeclaredField("count")));
        
        fieldMap = java.util.Collections.unmodifiableMap(map);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      com.facebook.common.json.GlobalAutoGenDeserializerCache.register(com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer());
    }
    return fieldMap;
  }

  private static Map<String, FbJsonField> fieldMap;
  
  public SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer() {
    // init binds the instance to the image-count model class. The cached instance registered in
    // getFieldMap is built through this same constructor.
    init(com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class);
  }
  
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = com.google.common.collect.Sets.newHashSet();
    // Each call builds a new mutable set, so callers may change it without touching the
    // unmodifiable fieldMap.
    jsonFields.addAll(getFieldMap().keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      jsonFields.addAll(superSet);
    }
    return jsonFields;
  }
}
