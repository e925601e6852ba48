/*
 * Reads the location model from JSON by mapping each key to a reflected field. The static block
 * registers a deserializer instance in the global cache, then builds an unmodifiable map from key
 * to field. getField consults that map before the base class, and getJsonFields reports the union
 * of both key sets.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.orca.graphql.ThreadQueriesModels$MessageInfoModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer extends FbJsonDeserializer {

  // Maps JSON keys to the model's declared fields.
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    // The instance is built and registered before jsonFieldMap is assigned, so its constructor
    // runs while the map is still null.
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$LocationModel.class, new ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer());
    Map map;
    try {
      map = Maps.newHashMap();
      map.put("latitude", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$LocationModel.class.getDeclaredField("latitude")));
      map.put("longitude", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$LocationModel.class.getDeclaredField("longitude")));
    } 
    catch (Exception e) {
      // getDeclaredField throws if a model field is renamed. propagate rethrows it unchecked, so
      // class initialization fails rather than leaving a partial map.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public final FbJsonField getField(String jsonFieldName) {
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    if (jsonField != null) {
      return jsonField;
    }
    return super.getField(jsonFieldName);
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(jsonFieldMap.keySet());
    Set superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      set.addAll(superJsonFields);
    }
    return set;
  }

  public ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer() {
    init(ThreadQueriesModels$MessageInfoModel$LocationModel.class);
  }
}
