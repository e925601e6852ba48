/*
 * Binds the JSON keys "__type__", "email" and "actor" to the graphqlObjectType, email and actor
 * fields of ThreadQueriesModels$ParticipantInfoModel. It registers an instance with
 * GlobalAutoGenDeserializerCache during class initialization. getField looks a key up in this map
 * and falls back to the parent deserializer when the key is absent. getJsonFields returns a new
 * set joining both key sets.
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

public class ThreadQueriesModels_ParticipantInfoModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ParticipantInfoModel.class, new ThreadQueriesModels_ParticipantInfoModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // The JSON key "__type__" binds to the graphqlObjectType field, and the matching serializer
      // writes that field back under the same key.
      map.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel.class.getDeclaredField("graphqlObjectType")));
      map.put("email", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel.class.getDeclaredField("email")));
      map.put("actor", FbJsonField.jsonField(ThreadQueriesModels$ParticipantInfoModel.class.getDeclaredField("actor")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
    // For example, "email" resolves here without consulting the parent, because the map holds it.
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

  public ThreadQueriesModels_ParticipantInfoModelDeserializer() {
    init(ThreadQueriesModels$ParticipantInfoModel.class);
  }
}
