/*
 * Describes, for FbJsonDeserializer, how each JSON key of a MessageInfoModel lands in a Java
 * field, and registers an instance in GlobalAutoGenDeserializerCache when the class loads. The
 * static block resolves twenty keys by reflection into an unmodifiable fieldMap. For four of them
 * it also records an extra class alongside the field. getField checks fieldMap first and falls
 * back to the parent, while getJsonFields unions the local keys with the parent's. A rename on
 * either the JSON or the Java side must be mirrored in the matching put call.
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

public class ThreadQueriesModels_MessageInfoModelDeserializer extends FbJsonDeserializer {
  // JSON key to model field
  public static final Map<String, FbJsonField> fieldMap;
  
  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel.class, new ThreadQueriesModels_MessageInfoModelDeserializer());
    Map map;
    try {
      map = Maps.newHashMap();
      // The key "__type__" fills graphqlObjectType, and every other key is the snake_case form of
      // its camelCase field, for example "message_id" to messageId.
      map.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("graphqlObjectType")));
      map.put("message_id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("messageId")));
      map.put("thread_name", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("threadName")));
      map.put("thread_pic_url", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("threadPicUrl")));
      map.put("timestamp_precise", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("timestampPrecise")));
      map.put("offline_threading_id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("offlineThreadingId")));
      // tags_list is one of only four entries given a second class argument, here String.class.
      // The others are the two participant lists and message_attachments.
      map.put("tags_list", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("tagsList"), String.class));
      map.put("unread", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("unread")));
      // participants_removed and participants_added both pass ParticipantInfoModel as their extra
      // class, so both lists are described with the same model type.
      map.put("participants_removed", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("participantsRemoved"), ThreadQueriesModels$ParticipantInfoModel.class));
      map.put("participants_added", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("participantsAdded"), ThreadQueriesModels$ParticipantInfoModel.class));
      map.put("message", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("message")));
      map.put("location", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("location")));
      // message_attachments pairs its field with MessageAttachmentsModel, the nested model type
      // for this key.
      map.put("message_attachments", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("messageAttachments"), ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class));
      map.put("message_sender", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("messageSender")));
      map.put("snippet_user_left", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("snippetUserLeft")));
      map.put("snippet_user_added", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("snippetUserAdded")));
      map.put("snippet_thread_image", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("snippetThreadImage")));
      map.put("snippet_thread_name", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("snippetThreadName")));
      map.put("snippet_video_call", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("snippetVideoCall")));
      map.put("snippet_voice_call", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("snippetVoiceCall")));
      // The map is wrapped unmodifiable, so lookups cannot alter it after class initialisation. If
      // any of the twenty getDeclaredField calls fails, the whole block fails and propagate
      // rethrows it.
      fieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }
  
  @Override
  public final FbJsonField getField(String fieldName) {
    // For example, getField("thread_pic_url") returns the entry for threadPicUrl, while a key
    // missing from fieldMap goes to the parent and may come back null.
    FbJsonField field = fieldMap.get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }
  
  /**
   * A new set is built each time, so duplicates between the twenty local keys and the parent's
   * keys collapse, and the caller may change the result freely.
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set<String> parentsFields = FbJsonDeserializer.getJsonFields();
    if (parentsFields != null) {
      fields.addAll(parentsFields);
    }
    return fields;
  }
  
  /**
   * init is given MessageInfoModel as the class this deserializer produces.
   */
  public ThreadQueriesModels_MessageInfoModelDeserializer() {
    init(ThreadQueriesModels$MessageInfoModel.class);
  }
}
