/*
 * Maps the JSON keys x and y onto the matching declared fields of OriginalDimensionsModel for the
 * shared FbJsonDeserializer logic. getJsonFieldMap builds that map lazily under the class lock,
 * and the static block triggers it at class load. On its first build it also registers a fresh
 * instance in GlobalAutoGenDeserializerCache. getField answers from the map before asking the
 * parent, and getJsonFields returns the union of both key sets.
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

public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_OriginalDimensionsModelDeserializer extends FbJsonDeserializer {

  /**
   * Written once inside the synchronized builder and never replaced, so later readers all share
   * one read-only map.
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
      // Each key must name a field declared on the model class itself; a missing x or y field
      // throws and aborts the whole map.
      fieldMapTemp.put("x", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel.class.getDeclaredField("x")));
      fieldMapTemp.put("y", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel.class.getDeclaredField("y")));
      fieldMap = Collections.unmodifiableMap(fieldMapTemp);
    } catch (Exception e) {
      // Throwables.propagate rethrows unchecked errors as they are and wraps checked ones, so a
      // failed build leaves fieldMap null and registers nothing.
      throw Throwables.propagate(e);
        }
        // Registration follows the successful build, inside the null check, so it happens once.
        GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_OriginalDimensionsModelDeserializer());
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

    // For a key outside the map, for example "z", the parent class decides.
    return super.getField(field);
  }
    
  public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();

    fields.addAll(getJsonFieldMap().keySet());
    // Null from the parent is tolerated; with no parent keys the result is just {"x","y"}.
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      fields.addAll(parentJsonFields);
    }

    return fields;
  }

  public SharedImageHistoryQueryModels_PhotoNodeInfoModel_OriginalDimensionsModelDeserializer() {
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel.class);
  }
}
