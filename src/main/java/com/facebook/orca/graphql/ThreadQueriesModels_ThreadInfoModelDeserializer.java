/*
 * Maps a thread-info JSON object's seventeen keys onto the thread model's fields, from scalars
 * such as unread_count to nested values such as participants, read_receipts and last_message.
 * Loading the class registers one instance with GlobalAutoGenDeserializerCache and builds
 * jsonFieldMap. getField answers from that map and otherwise defers to the base class, and
 * getJsonFields merges the map's keys with the base set.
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

public class ThreadQueriesModels_ThreadInfoModelDeserializer extends FbJsonDeserializer {
  /**
   * Keyed by the snake_case JSON name, with the FbJsonField built from the matching camelCase
   * field as the value; it is fixed once the static block assigns it.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ThreadInfoModel.class, new ThreadQueriesModels_ThreadInfoModelDeserializer());
    try {
      // Every entry here is a one-argument jsonField call, unlike the nodes entries of the
      // delivery-receipts and former-participants deserializers, which also pass a model class.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("name")));
      fieldsByKey.put("unread_count", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("unreadCount")));
      fieldsByKey.put("can_viewer_reply", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("canViewerReply")));
      fieldsByKey.put("folder", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("folder")));
      // Snake_case keys map to camelCase fields, for example updated_time_precise to
      // updatedTimePrecise. A key added to the serializer needs a matching line here, or reading
      // it is left to the base class's lookup.
      fieldsByKey.put("updated_time_precise", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("updatedTimePrecise")));
      fieldsByKey.put("is_viewer_subscribed", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("isViewerSubscribed")));
      fieldsByKey.put("is_group_thread", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("isGroupThread")));
      fieldsByKey.put("mute_until", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("muteUntil")));
      fieldsByKey.put("thread_key", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("threadKey")));
      fieldsByKey.put("image", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("image")));
      fieldsByKey.put("participants", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("participants")));
      fieldsByKey.put("former_participants", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("formerParticipants")));
      fieldsByKey.put("read_receipts", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("readReceipts")));
      fieldsByKey.put("delivery_receipts", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("deliveryReceipts")));
      fieldsByKey.put("messages", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("messages")));
      fieldsByKey.put("last_message", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("lastMessage")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If any of the seventeen getDeclaredField calls fails, the whole class fails to initialize
      // and none of these mappings are available.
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
    // A thread key such as messages is found here; only names outside these seventeen reach
    // super.getField.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_ThreadInfoModelDeserializer() {
    init(ThreadQueriesModels$ThreadInfoModel.class);
  }
}
