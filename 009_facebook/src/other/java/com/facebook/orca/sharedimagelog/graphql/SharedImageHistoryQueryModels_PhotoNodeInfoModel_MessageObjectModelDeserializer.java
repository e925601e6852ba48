/*
 * Tells the shared FbJsonDeserializer logic which MessageObjectModel fields the JSON keys
 * __type__, id and message fill. getJsonFieldMap builds the key-to-field map once, under the class
 * lock, and the static block forces that build at class load. The first build also registers a new
 * instance with GlobalAutoGenDeserializerCache. getField looks a key up in the map before the
 * parent's lookup, and getJsonFields combines both key sets.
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

public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer extends FbJsonDeserializer {

  /**
   * Stays null until the first successful build, then holds the shared read-only map.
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
      // Reads the JSON key "__type__" into the field graphqlObjectType, not into a field of the
      // same name; the serializer writes it back under that key.
      fieldMapTemp.put("__type__", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class.getDeclaredField("graphqlObjectType")));
      fieldMapTemp.put("id", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class.getDeclaredField("id")));
      // The message key fills the declared field message.
      fieldMapTemp.put("message", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class.getDeclaredField("message")));
      fieldMap = Collections.unmodifiableMap(fieldMapTemp);
    } catch (Exception e) {
      // Checked reflection errors are wrapped unchecked; no map is stored and no instance is
      // registered.
      throw Throwables.propagate(e);
        }
        // Sits inside the null check, after the map is assigned, so it registers once.
        GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer());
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

    // Anything other than __type__, id or message is resolved by the parent class.
    return super.getField(field);
  }
    
  public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();

    fields.addAll(getJsonFieldMap().keySet());
    // Guarded against null; the result is always a fresh HashSet, holding at least the three
    // mapped keys.
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      fields.addAll(parentJsonFields);
    }

    return fields;
  }

  public SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer() {
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class);
  }
}
