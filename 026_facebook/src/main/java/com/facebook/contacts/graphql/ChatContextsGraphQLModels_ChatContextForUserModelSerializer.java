package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for ChatContextsGraphQLModels.ChatContextForUserModel
 */
public class ChatContextsGraphQLModels_ChatContextForUserModelSerializer extends JsonSerializer<ChatContextsGraphQLModels.ChatContextForUserModel> {
    static {
        // Registers an instance with FbObjectMapper when this class is initialized.
        FbObjectMapper.register(ChatContextsGraphQLModels.ChatContextForUserModel.class, new ChatContextsGraphQLModels_ChatContextForUserModelSerializer());
    }

    @Override
    public void serialize(ChatContextsGraphQLModels.ChatContextForUserModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Set up before any field is written.
        AutoGenJsonHelper.initProvider(serializerProvider);
        if (modelObject == null) {
            jsonGenerator.g();
        }
        jsonGenerator.e();
        serializeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    /**
     * Keys must match the deserializer's fieldsByName names to round-trip. modelObject must be
     * non-null here.
     */
    protected void serializeFields(ChatContextsGraphQLModels.ChatContextForUserModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", modelObject.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "chat_context", modelObject.chatContext);
    }
}
