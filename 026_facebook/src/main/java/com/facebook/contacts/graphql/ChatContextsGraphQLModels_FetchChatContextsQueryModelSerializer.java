package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for ChatContextsGraphQLModels.FetchChatContextsQueryModel
 */
public class ChatContextsGraphQLModels_FetchChatContextsQueryModelSerializer extends JsonSerializer<ChatContextsGraphQLModels.FetchChatContextsQueryModel> {
    static {
        // Registers an instance with FbObjectMapper when this class is initialized.
        FbObjectMapper.register(ChatContextsGraphQLModels.FetchChatContextsQueryModel.class, new ChatContextsGraphQLModels_FetchChatContextsQueryModelSerializer());
    }

    @Override
    public void serialize(ChatContextsGraphQLModels.FetchChatContextsQueryModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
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
     * Keys, including "__type__" for graphqlObjectType, must match the deserializer's names to
     * round-trip. modelObject must be non-null here.
     */
    protected void serializeFields(ChatContextsGraphQLModels.FetchChatContextsQueryModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", modelObject.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends", modelObject.friends);
    }
}
