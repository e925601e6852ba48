/*
 * Binds the single JSON key "messages" to the messages field of
 * ThreadQueriesModels$MessagesQueryModel and registers an instance with
 * GlobalAutoGenDeserializerCache as the class initializes. getField answers from this map or from
 * the parent deserializer. getJsonFields returns the union of their keys.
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

public class ThreadQueriesModels_MessagesQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessagesQueryModel.class, new ThreadQueriesModels_MessagesQueryModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // If the messages field is missing, getDeclaredField throws and Throwables.propagate
      // rethrows it unchecked, so initialization of this class fails.
      map.put("messages", FbJsonField.jsonField(ThreadQueriesModels$MessagesQueryModel.class.getDeclaredField("messages")));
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
    // A new mutable set is built on each call, so callers can change it without touching
    // jsonFieldMap, which is unmodifiable.
    allFields.addAll(jsonFieldMap.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      allFields.addAll(jsonFields);
    }
    return allFields;
  }

  public ThreadQueriesModels_MessagesQueryModelDeserializer() {
    init(ThreadQueriesModels$MessagesQueryModel.class);
  }
}
