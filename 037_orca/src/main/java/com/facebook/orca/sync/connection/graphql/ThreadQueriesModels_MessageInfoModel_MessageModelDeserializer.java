/*
 * Maps the JSON key "text" to the text field of ThreadQueriesModels$MessageInfoModel$MessageModel
 * and registers an instance with GlobalAutoGenDeserializerCache when the class is first
 * initialized. getField answers lookups from that one-entry map and hands any other key to the
 * parent. getJsonFields reports the union of both key sets.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$MessageModel.class, new ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // getDeclaredField throws if the model has no field named exactly "text". The catch below
      // rethrows that unchecked through Throwables.propagate, so class initialization fails and
      // jsonFieldMap is never left unset.
      map.put("text", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageModel.class.getDeclaredField("text")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set allFields = Sets.newHashSet();
    allFields.addAll(jsonFieldMap.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      allFields.addAll(jsonFields);
    }
    return allFields;
  }

  public ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer() {
    init(ThreadQueriesModels$MessageInfoModel$MessageModel.class);
  }
}
