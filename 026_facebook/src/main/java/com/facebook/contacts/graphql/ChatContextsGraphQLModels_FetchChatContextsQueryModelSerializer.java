/*
 * Writes a fetch-chat-contexts query model as a JSON object with __type__ and friends, after
 * registering itself with FbObjectMapper when the class loads. serialize handles null and the
 * braces, and serializeFields writes the keys.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for ChatContextsGraphQLModels$FetchChatContextsQueryModel
 */
public class ChatContextsGraphQLModels_FetchChatContextsQueryModelSerializer extends JsonSerializer<ChatContextsGraphQLModels$FetchChatContextsQueryModel> {
    static {
        FbObjectMapper.registerSerializer(ChatContextsGraphQLModels$FetchChatContextsQueryModel.class, new ChatContextsGraphQLModels_FetchChatContextsQueryModelSerializer());
    }

    @Override
    public void serialize(ChatContextsGraphQLModels$FetchChatContextsQueryModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Precedes the null check, so it runs even when null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (modelObject == null) {
            // A null model is written as JSON null.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(ChatContextsGraphQLModels$FetchChatContextsQueryModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // graphqlObjectType goes out under __type__, the same key the deserializer maps back to
        // that field, so the two must change together.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", modelObject.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends", modelObject.friends);
    }
}
