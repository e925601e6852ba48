/*
 * Binds seven JSON keys of a MessageThreadsModel to its fields through reflection and defers other
 * keys to FbJsonDeserializer. The static block registers an instance with
 * GlobalAutoGenDeserializerCache and then fills and freezes the key map. A missing field throws
 * from getDeclaredField, and Throwables.propagate makes class initialization fail. getField
 * consults the map before super, and getJsonFields reports the map's keys together with the
 * parent's.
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

public class ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDNAME_2_FBJSONFIELD;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class, new ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("count", FbJsonField.jsonField(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class.getDeclaredField("count")));
      // Snake-case JSON keys map to camel-case fields, for example mute_until to muteUntil and
      // sync_sequence_id to syncSequenceId. getField is asked for the map key, not the Java name.
      fieldsByKey.put("mute_until", FbJsonField.jsonField(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class.getDeclaredField("muteUntil")));
      // Only nodes passes a second class, ThreadInfoModel.class, to FbJsonField.
      fieldsByKey.put("nodes", FbJsonField.jsonField(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class.getDeclaredField("nodes"), ThreadQueriesModels$ThreadInfoModel.class));
      fieldsByKey.put("page_info", FbJsonField.jsonField(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class.getDeclaredField("pageInfo")));
      fieldsByKey.put("sync_sequence_id", FbJsonField.jsonField(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class.getDeclaredField("syncSequenceId")));
      fieldsByKey.put("unread_count", FbJsonField.jsonField(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class.getDeclaredField("unreadCount")));
      fieldsByKey.put("unseen_count", FbJsonField.jsonField(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class.getDeclaredField("unseenCount")));
      FIELDNAME_2_FBJSONFIELD = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * With seven keys declared here, the result has at least seven entries, and more if the parent's
   * set adds other names.
   */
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
    FbJsonField field = FIELDNAME_2_FBJSONFIELD.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelDeserializer() {
    init(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class);
  }
}
