/*
 * Maps the JSON keys count and sync_sequence_id onto the message-threads model's fields by
 * reflection. It registers an instance with the global cache when the class loads. The model's
 * getJsonFields returns this same static map, so any field added to the model needs an entry here.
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

public class InitialThreadListDataQueryModels_InitialThreadListDataQueryModel_MessageThreadsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel.class, new InitialThreadListDataQueryModels_InitialThreadListDataQueryModel_MessageThreadsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("count", FbJsonField.jsonField(InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel.class.getDeclaredField("count")));
      // The key is the JSON name and the argument is the Java field name. Here they differ,
      // sync_sequence_id against syncSequenceId.
      fieldsByKey.put("sync_sequence_id", FbJsonField.jsonField(InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel.class.getDeclaredField("syncSequenceId")));
      // Read-only view, so code given jsonFieldMap cannot add or drop keys.
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns the union of this class's two keys and any names the base deserializer reports. It
   * builds a new HashSet on each call, so callers may change the result.
   */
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
    // A name missing from this map, such as an unknown key, goes to the base deserializer's
    // getField.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public InitialThreadListDataQueryModels_InitialThreadListDataQueryModel_MessageThreadsModelDeserializer() {
    init(InitialThreadListDataQueryModels$InitialThreadListDataQueryModel$MessageThreadsModel.class);
  }
}
