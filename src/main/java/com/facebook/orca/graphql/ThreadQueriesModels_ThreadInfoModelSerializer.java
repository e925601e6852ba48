/*
 * Writes a thread-info value as a JSON object whose seventeen keys match, in the same order, those
 * the thread-info deserializer maps. After preparing the provider, serialize writes null for a
 * null thread and otherwise wraps serializeFields in braces; serializeFields itself writes only
 * key-value pairs.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ThreadInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel.class, new ThreadQueriesModels_ThreadInfoModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ThreadInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Keys come out in the order of these calls, scalars first and nested values such as
   * participants and messages after, so reordering lines changes the JSON layout but not its
   * content.
   */
  public static void serializeFields(ThreadQueriesModels$ThreadInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // serializeFields does not check value for null; serialize does that before calling it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "unread_count", value.unreadCount);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_reply", value.canViewerReply);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "folder", value.folder);
    // updatedTimePrecise is written under updated_time_precise, the key the deserializer maps back
    // to the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "updated_time_precise", value.updatedTimePrecise);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_viewer_subscribed", value.isViewerSubscribed);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_group_thread", value.isGroupThread);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "mute_until", value.muteUntil);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "thread_key", value.threadKey);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "participants", value.participants);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "former_participants", value.formerParticipants);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "read_receipts", value.readReceipts);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "delivery_receipts", value.deliveryReceipts);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "messages", value.messages);
    // last_message is the final pair; writeEndObject in serialize closes the object right after
    // it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "last_message", value.lastMessage);
  }
}
