/*
 * Supplies the field table that maps the photo-result model's JSON keys onto its Java fields by
 * reflection. "page_info" maps to pageInfo, and "nodes" maps to nodes with PhotoNodeInfoModel as
 * its element class. The table is built once by the synchronized getFieldMap, which the static
 * initializer calls at class load. That first build also registers a new instance of this
 * deserializer in GlobalAutoGenDeserializerCache. getField and getJsonFields both read this table,
 * and each adds what the base class provides.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;

import java.util.Map;
import java.util.Set;

/**
 * Deserializer for com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel
 */
public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer extends FbJsonDeserializer {
  static {
    getFieldMap();
  }
  
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // A name missing from this table is looked up in the base class instead of being answered with
    // null here.
    return field == null ? super.getField(fieldName) : field;
  }
    
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> map = com.google.common.collect.Maps.newHashMap();
        map.put("page_info", FbJsonField.jsonField(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class.getDeclaredField("pageInfo")));
        
        map.put("nodes", FbJsonField.jsonField(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class.getDeclaredField("nodes"), SharedImageHistoryQueryModels$PhotoNodeInfoModel.class));
        
        fieldMap = java.util.Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // If reflection cannot find a declared field, the exception is rethrown unchecked.
        // fieldMap then stays null and the cache registration below is skipped.
        throw Throwables.propagate(e);
      }
      com.facebook.common.json.GlobalAutoGenDeserializerCache.register(com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer());
    }
    return fieldMap;
  }

  private static Map<String, FbJsonField> fieldMap;
  
  public SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer() {
    init(com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class);
  }
  
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = com.google.common.collect.Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      jsonFields.addAll(superSet);
    }
    return jsonFields;
  }
}
