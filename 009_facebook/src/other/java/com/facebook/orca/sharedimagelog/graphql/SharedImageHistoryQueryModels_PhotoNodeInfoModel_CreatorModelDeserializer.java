/*
 * Tells the shared FbJsonDeserializer logic which CreatorModel fields the JSON keys __type__, name
 * and id fill. The key-to-field map is built lazily in the synchronized getJsonFieldMap, which the
 * static block calls at class load. On its first build that method also registers a new instance
 * with GlobalAutoGenDeserializerCache. getField consults the map before the parent, and
 * getJsonFields merges both sets of keys.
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

public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until the first build succeeds; after that it is a shared, unmodifiable map.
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
      // The key and the field name differ here: "__type__" in JSON fills the field
      // graphqlObjectType, and the serializer writes that field back under the same key.
      fieldMapTemp.put("__type__", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class.getDeclaredField("graphqlObjectType")));
      fieldMapTemp.put("name", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class.getDeclaredField("name")));
      fieldMapTemp.put("id", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class.getDeclaredField("id")));
      fieldMap = Collections.unmodifiableMap(fieldMapTemp);
    } catch (Exception e) {
      // A reflection failure surfaces unchecked, leaving fieldMap null and skipping registration.
      throw Throwables.propagate(e);
        }
        // Guarded by the same null check, so only the first successful build registers an
        // instance.
        GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer());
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

    // Keys not among the three mapped ones are resolved by the parent class.
    return super.getField(field);
  }
    
  public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();

    fields.addAll(getJsonFieldMap().keySet());
    // May be null, hence the check; the returned set is new, so changing it leaves fieldMap
    // untouched.
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      fields.addAll(parentJsonFields);
    }

    return fields;
  }

  public SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer() {
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class);
  }
}
