/*
 * Maps the JSON key message_threads of a ThreadListQueryModel onto its messageThreads field and
 * defers every other key to FbJsonDeserializer. The static block registers an instance with
 * GlobalAutoGenDeserializerCache and then builds the read-only map. A missing field is rethrown
 * unchecked through Throwables.propagate, which fails class initialization.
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

public class ThreadQueriesModels_ThreadListQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDNAME_2_FBJSONFIELD;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ThreadListQueryModel.class, new ThreadQueriesModels_ThreadListQueryModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The snake-case key fills the camel-case field messageThreads. Unlike the nodes entries of
      // the nested models, this call passes no second class argument.
      fieldsByKey.put("message_threads", FbJsonField.jsonField(ThreadQueriesModels$ThreadListQueryModel.class.getDeclaredField("messageThreads")));
      FIELDNAME_2_FBJSONFIELD = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELDNAME_2_FBJSONFIELD.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // The map is consulted first. Any key other than message_threads, known or not, is answered by
    // super.
    FbJsonField field = FIELDNAME_2_FBJSONFIELD.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_ThreadListQueryModelDeserializer() {
    init(ThreadQueriesModels$ThreadListQueryModel.class);
  }
}
