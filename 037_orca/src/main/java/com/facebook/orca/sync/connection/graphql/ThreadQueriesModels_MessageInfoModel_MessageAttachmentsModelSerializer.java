/*
 * Writes an attachment model as a JSON object with its type, url, id, filename and file size. A
 * null model is written as JSON null. When the class loads, it registers an instance with the
 * serializer provider.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> {
    static {
        FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class, new ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelSerializer());
    }

    public final void serialize(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        serializeModel(model, jgen, serializerProvider);
    }

    private static void serializeModel(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        writeFields(model, jgen, serializerProvider);
        jgen.writeEndObject();
    }

    private static void writeFields(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // Only the type value goes through the provider overload; the other four fields use the
        // simple one.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jgen, "url", model.url);
        AutoGenJsonHelper.writeField(jgen, "id", model.id);
        AutoGenJsonHelper.writeField(jgen, "filename", model.filename);
        // The int size is boxed as an Integer to use the object overload of writeField.
        AutoGenJsonHelper.writeField(jgen, "filesize", Integer.valueOf(model.filesize));
    }
}
