/*
 * Reads the message model from JSON, whose one mapped key, "text", fills the field of the same
 * name. The static block registers an instance in the global cache and builds the unmodifiable
 * one-entry map. getField tries that map before the base class, and getJsonFields merges its key
 * with the base class's set.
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

public class ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer extends FbJsonDeserializer {

  // Maps JSON keys to the model's declared fields.
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    // This happens before jsonFieldMap is assigned, so the constructor runs with the map still
    // null.
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$MessageModel.class, new ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer());
    Map map;
    try {
      map = Maps.newHashMap();
      map.put("text", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageModel.class.getDeclaredField("text")));
    } 
    catch (Exception e) {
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
    // Each call returns a new mutable set, so a caller may change it without touching
    // jsonFieldMap.
    Set set = Sets.newHashSet();
    set.addAll(jsonFieldMap.keySet());
    Set superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      set.addAll(superJsonFields);
    }
    return set;
  }

  public ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer() {
    init(ThreadQueriesModels$MessageInfoModel$MessageModel.class);
  }
}
