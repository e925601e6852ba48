/*
 * Writes a chat-context-for-user model as a JSON object with keys id and chat_context, and
 * registers itself with FbObjectMapper when the class loads. serialize handles null and the object
 * braces; serializeFields writes the keys in between.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for ChatContextsGraphQLModels$ChatContextForUserModel
 */
public class ChatContextsGraphQLModels_ChatContextForUserModelSerializer extends JsonSerializer<ChatContextsGraphQLModels$ChatContextForUserModel> {
    static {
        FbObjectMapper.registerSerializer(ChatContextsGraphQLModels$ChatContextForUserModel.class, new ChatContextsGraphQLModels_ChatContextForUserModelSerializer());
    }

    @Override
    public void serialize(ChatContextsGraphQLModels$ChatContextForUserModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (modelObject == null) {
            // A null model becomes JSON null, not an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(ChatContextsGraphQLModels$ChatContextForUserModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Keys are written in this order: id first, then chat_context.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", modelObject.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "chat_context", modelObject.chatContext);
    }
}
