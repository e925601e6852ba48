/*
 * Tells the shared FbJsonDeserializer logic that the JSON key text fills the declared text field
 * of MessageModel. The single-entry map is built lazily in the synchronized getJsonFieldMap, which
 * the static block calls at class load. Its first build also registers a fresh instance with
 * GlobalAutoGenDeserializerCache. getField falls back to the parent for other keys, and
 * getJsonFields adds the parent's keys to this one.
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

public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until built, then shared and unmodifiable.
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
      // The map's only entry; if the model class loses its text field, getDeclaredField throws
      // here.
      fieldMapTemp.put("text", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class.getDeclaredField("text")));
      fieldMap = Collections.unmodifiableMap(fieldMapTemp);
    } catch (Exception e) {
      // A failure is rethrown unchecked, leaving fieldMap null and skipping registration.
      throw Throwables.propagate(e);
        }
        // Inside the null check, so it registers once per successful build.
        GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer());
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

    // Any key except "text" is resolved by the parent class.
    return super.getField(field);
  }
    
  public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();

    fields.addAll(getJsonFieldMap().keySet());
    // A null parent set is skipped, so the result holds at least {"text"}.
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      fields.addAll(parentJsonFields);
    }

    return fields;
  }

  public SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer() {
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class);
  }
}
