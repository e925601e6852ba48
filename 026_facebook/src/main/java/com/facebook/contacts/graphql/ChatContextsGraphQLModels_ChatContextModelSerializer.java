package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for ChatContextsGraphQLModels.ChatContextModel
 */
public class ChatContextsGraphQLModels_ChatContextModelSerializer extends JsonSerializer<ChatContextsGraphQLModels.ChatContextModel> {
    static {
        // Registers an instance with FbObjectMapper when this class is initialized.
        FbObjectMapper.register(ChatContextsGraphQLModels.ChatContextModel.class, new ChatContextsGraphQLModels_ChatContextModelSerializer());
    }

    @Override
    public void serialize(ChatContextsGraphQLModels.ChatContextModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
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
    protected void serializeFields(ChatContextsGraphQLModels.ChatContextModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "context_type", modelObject.contextType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "context_status", modelObject.contextStatus);
    }
}
