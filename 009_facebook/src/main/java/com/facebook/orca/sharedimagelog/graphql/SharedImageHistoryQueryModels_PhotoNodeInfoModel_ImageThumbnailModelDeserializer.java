/*
 * Tells the shared FbJsonDeserializer logic which ImageThumbnailModel field each JSON key fills. A
 * static map from key to field is built once, under the class lock, by getJsonFieldMap. The static
 * block forces that build when the class loads, and the first build also registers a new instance
 * with GlobalAutoGenDeserializerCache. getField and getJsonFields both read that map and then fall
 * back to, or merge in, what the parent class knows.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_ImageThumbnailModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until the first successful build, then an unmodifiable map that every caller shares.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    getJsonFieldMap();
  }

  // Maps JSON keys to the model's declared fields and registers this deserializer on first use.
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
      if (fieldMap == null) {
        try {
      Map<String, FbJsonField> fieldMapTemp = Maps.newHashMap();
      // Binds the key "uri" to the declared field uri by reflection, so renaming that field makes
      // getDeclaredField throw while the class loads.
      fieldMapTemp.put("uri", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel.class.getDeclaredField("uri")));
      fieldMap = Collections.unmodifiableMap(fieldMapTemp);
    } catch (Exception e) {
      // Reflection's checked exceptions are rethrown unchecked; fieldMap stays null and the
      // registration below is skipped.
      throw Throwables.propagate(e);
        }
        // Sits inside the null check, so it registers only once, after the map exists.
        GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_ImageThumbnailModelDeserializer());
      }
      return fieldMap;
  }

  @Override
  public final FbJsonField getField(String field) {
    FbJsonField jsonField;
    jsonField = getJsonFieldMap().get(field);
    if (jsonField != null) {
      return jsonField;
    }

    // Keys missing from the map, such as "width", are handed to the parent's lookup.
    return super.getField(field);
  }
    
  public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();

    fields.addAll(getJsonFieldMap().keySet());
    // The parent's set may be null, hence the check; the result is a new HashSet, so callers can
    // change it without touching fieldMap.
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      fields.addAll(parentJsonFields);
    }

    return fields;
  }

  public SharedImageHistoryQueryModels_PhotoNodeInfoModel_ImageThumbnailModelDeserializer() {
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel.class);
  }
}
