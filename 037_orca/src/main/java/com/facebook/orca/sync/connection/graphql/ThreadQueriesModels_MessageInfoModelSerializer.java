/*
 * Writes a message-info model as a JSON object whose keys match those the message-info
 * deserializer maps. When the class loads, it registers an instance with the serializer provider.
 * serialize delegates to serializeModel, which prepares the provider and writes null for a null
 * model. Otherwise it wraps writeFields between object start and end.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_MessageInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel> {
    static {
        FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel.class, new ThreadQueriesModels_MessageInfoModelSerializer());
    }

    public final void serialize(ThreadQueriesModels$MessageInfoModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        serializeModel(model, jgen, serializerProvider);
    }

    private static void serializeModel(ThreadQueriesModels$MessageInfoModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so a null model goes through the same
        // setup too.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        // Fields are written in a fixed order. The provider is passed along because several values
        // are nested models or lists that need their own registered serializers.
        writeFields(model, jgen, serializerProvider);
        jgen.writeEndObject();
    }

    private static void writeFields(ThreadQueriesModels$MessageInfoModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // The overloads that take the provider are used for the type, list and nested-model
        // values. Plain values such as ids, names and timestamps go through the simpler overload.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jgen, "id", model.id);
        AutoGenJsonHelper.writeField(jgen, "thread_name", model.threadName);
        AutoGenJsonHelper.writeField(jgen, "thread_pic_url", model.threadPicUrl);
        AutoGenJsonHelper.writeField(jgen, "timestamp_precise", model.timestampPrecise);
        AutoGenJsonHelper.writeField(jgen, "offline_threading_id", model.offlineThreadingId);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "tags_list", model.tagsList);
        // The primitive flag is boxed as a Boolean to reach the object overload of writeField.
        AutoGenJsonHelper.writeField(jgen, "unread", Boolean.valueOf(model.unread));
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "participants_removed", model.participantsRemoved);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "participants_added", model.participantsAdded);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "message", model.message);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "location", model.location);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "message_attachments", model.messageAttachments);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "message_sender", model.messageSender);
    }
}
