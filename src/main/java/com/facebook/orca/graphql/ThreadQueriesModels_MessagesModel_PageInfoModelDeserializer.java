/*
 * Gives the shared reflection-based deserializer a one-key table for a page info model: JSON
 * "has_previous_page" fills the hasPreviousPage field. Loading the class registers an instance in
 * the global deserializer cache and builds the table. getField looks there before asking the base
 * class, and getJsonFields unions both key sets.
 */
package com.facebook.orca.graphql;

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
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("has_previous_page", FbJsonField.jsonField(ThreadQueriesModels$MessagesModel$PageInfoModel.class.getDeclaredField("hasPreviousPage")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If hasPreviousPage is not a declared field, the exception is rethrown unchecked and the
      // class fails to initialize.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    // Any name other than "has_previous_page" goes to the base class.
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_MessagesModel_PageInfoModelDeserializer() {
    init(ThreadQueriesModels$MessagesModel$PageInfoModel.class);
  }
}
