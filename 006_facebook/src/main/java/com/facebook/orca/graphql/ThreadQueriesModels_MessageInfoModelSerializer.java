/*
 * Turns a message-info model into one JSON object for Jackson. serialize hands off to writeModel,
 * which prepares the provider, writes JSON null for a null model, and otherwise brackets the
 * output of writeFields between start and end object calls. writeFields emits the keys in a fixed
 * order.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.orca.graphql.ThreadQueriesModels$MessageInfoModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes a ThreadQueriesModels$MessageInfoModel as a JSON object whose keys are the wire names, not the Java field
 * names: messageId goes out as "message_id".
 */
public class ThreadQueriesModels_MessageInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel> {

  // Registers this serializer for the model class.
  static {
    // This runs once, when the class is initialized. Until then, no serializer is registered for
    // ThreadQueriesModels$MessageInfoModel.
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel.class, new ThreadQueriesModels_MessageInfoModelSerializer());
  }

  /**
   * Jackson calls this entry point, and it adds nothing beyond writeModel.
   */
  public final void serialize(ThreadQueriesModels$MessageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    writeModel(value, jsonGenerator, serializers);
  }

  private static void writeModel(ThreadQueriesModels$MessageInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    // The provider is prepared before the null check, so this step runs even when the value
    // written is null.
    AutoGenJsonHelper.prepareProvider(serializers);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    // writeFields writes only name/value pairs, so these start and end object calls must wrap it.
    // Without them, Jackson's generator would be asked for a field name outside any object and
    // would reject it.
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializers);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(ThreadQueriesModels$MessageInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    // Calls that also take serializers use the provider-aware overload. Here that means the type,
    // the tags list, both participant lists and the nested message, location, attachments and
    // sender values; the rest use the overload with just the generator.
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, "message_id", model.messageId);
    AutoGenJsonHelper.writeField(jsonGenerator, "thread_name", model.threadName);
    AutoGenJsonHelper.writeField(jsonGenerator, "thread_pic_url", model.threadPicUrl);
    AutoGenJsonHelper.writeField(jsonGenerator, "timestamp_precise", model.timestampPrecise);
    AutoGenJsonHelper.writeField(jsonGenerator, "offline_threading_id", model.offlineThreadingId);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "tags_list", model.tagsList);
    // unread is boxed with Boolean.valueOf so it fits the object parameter, and because the field
    // is primitive the value passed is never null.
    AutoGenJsonHelper.writeField(jsonGenerator, "unread", Boolean.valueOf(model.unread));
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "participants_removed", model.participantsRemoved);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "participants_added", model.participantsAdded);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "message", model.message);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "location", model.location);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "message_attachments", model.messageAttachments);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "message_sender", model.messageSender);
    AutoGenJsonHelper.writeField(jsonGenerator, "snippet_user_left", model.snippetUserLeft);
    AutoGenJsonHelper.writeField(jsonGenerator, "snippet_user_added", model.snippetUserAdded);
    AutoGenJsonHelper.writeField(jsonGenerator, "snippet_thread_image", model.snippetThreadImage);
    AutoGenJsonHelper.writeField(jsonGenerator, "snippet_thread_name", model.snippetThreadName);
    AutoGenJsonHelper.writeField(jsonGenerator, "snippet_video_call", model.snippetVideoCall);
    // Keys come out in the order of these calls, so moving a line changes the order of keys in the
    // output but not its content.
    AutoGenJsonHelper.writeField(jsonGenerator, "snippet_voice_call", model.snippetVoiceCall);
  }
}
