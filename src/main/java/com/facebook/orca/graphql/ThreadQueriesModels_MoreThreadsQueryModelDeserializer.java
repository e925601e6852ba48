/*
 * Builds the table the shared reflection-based deserializer uses to fill a more-threads query
 * model: JSON "message_threads" maps to the messageThreads field. Loading the class registers an
 * instance in the global deserializer cache. getField consults the table before the base class,
 * and getJsonFields reports both key sets together.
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

public class ThreadQueriesModels_MoreThreadsQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> graphQLFieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MoreThreadsQueryModel.class, new ThreadQueriesModels_MoreThreadsQueryModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("message_threads", FbJsonField.jsonField(ThreadQueriesModels$MoreThreadsQueryModel.class.getDeclaredField("messageThreads")));
      // Unmodifiable, so the public static table cannot be altered by other code.
      graphQLFieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A missing messageThreads field is rethrown unchecked, and class initialization fails.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(graphQLFieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = graphQLFieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    // Names other than "message_threads" fall to the base class.
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_MoreThreadsQueryModelDeserializer() {
    init(ThreadQueriesModels$MoreThreadsQueryModel.class);
  }
}
