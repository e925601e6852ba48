/*
 * Maps the JSON keys "page_info" and "nodes" onto the pageInfo and nodes fields of
 * ThreadQueriesModels$MessagesModel. It registers an instance with GlobalAutoGenDeserializerCache
 * during class initialization. getField resolves keys from this map first and falls back to the
 * parent deserializer; getJsonFields merges both key sets.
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

public class ThreadQueriesModels_MessagesModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessagesModel.class, new ThreadQueriesModels_MessagesModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // The JSON key and the Java field name differ here: "page_info" binds to pageInfo, so
      // renaming that field makes class initialization fail through the catch below.
      map.put("page_info", FbJsonField.jsonField(ThreadQueriesModels$MessagesModel.class.getDeclaredField("pageInfo")));
      // Unlike the other entry, this one also passes ThreadQueriesModels$MessageInfoModel.class to
      // FbJsonField.jsonField, alongside the nodes field.
      map.put("nodes", FbJsonField.jsonField(ThreadQueriesModels$MessagesModel.class.getDeclaredField("nodes"), ThreadQueriesModels$MessageInfoModel.class));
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

  public ThreadQueriesModels_MessagesModelDeserializer() {
    init(ThreadQueriesModels$MessagesModel.class);
  }
}
