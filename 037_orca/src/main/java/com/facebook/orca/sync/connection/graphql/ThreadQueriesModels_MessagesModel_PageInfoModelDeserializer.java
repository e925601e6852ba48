/*
 * Binds the JSON keys "start_cursor" and "has_previous_page" to the startCursor and
 * hasPreviousPage fields of ThreadQueriesModels$MessagesModel$PageInfoModel. It registers an
 * instance with GlobalAutoGenDeserializerCache when the class initializes. getField consults this
 * two-entry map and passes unknown keys to the parent. getJsonFields returns a fresh set joining
 * both key sets.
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

public class ThreadQueriesModels_MessagesModel_PageInfoModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessagesModel$PageInfoModel.class, new ThreadQueriesModels_MessagesModel_PageInfoModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      map.put("start_cursor", FbJsonField.jsonField(ThreadQueriesModels$MessagesModel$PageInfoModel.class.getDeclaredField("startCursor")));
      map.put("has_previous_page", FbJsonField.jsonField(ThreadQueriesModels$MessagesModel$PageInfoModel.class.getDeclaredField("hasPreviousPage")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
    // For example, "start_cursor" is found in the map, while a key such as "id" is not in this map
    // and goes to super.getField.
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set allFields = Sets.newHashSet();
    allFields.addAll(jsonFieldMap.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    // A null set from the parent is skipped, so the result then holds only this class's two keys.
    if (jsonFields != null) {
      allFields.addAll(jsonFields);
    }
    return allFields;
  }

  public ThreadQueriesModels_MessagesModel_PageInfoModelDeserializer() {
    init(ThreadQueriesModels$MessagesModel$PageInfoModel.class);
  }
}
