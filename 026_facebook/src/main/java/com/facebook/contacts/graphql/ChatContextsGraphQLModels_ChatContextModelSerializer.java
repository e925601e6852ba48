/*
 * Writes a chat context model as a JSON object with context_type then context_status, registering
 * itself with FbObjectMapper when the class loads. serialize writes null for a null model and
 * otherwise wraps serializeFields in object start and end.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for ChatContextsGraphQLModels$ChatContextModel
 */
public class ChatContextsGraphQLModels_ChatContextModelSerializer extends JsonSerializer<ChatContextsGraphQLModels$ChatContextModel> {
    static {
        FbObjectMapper.registerSerializer(ChatContextsGraphQLModels$ChatContextModel.class, new ChatContextsGraphQLModels_ChatContextModelSerializer());
    }

    @Override
    public void serialize(ChatContextsGraphQLModels$ChatContextModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so it runs on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (modelObject == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // serializeFields writes only the key-value pairs; the braces around them come from this
        // method.
        serializeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(ChatContextsGraphQLModels$ChatContextModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The order of fields here fixes the order of keys in the output.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "context_type", modelObject.contextType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "context_status", modelObject.contextStatus);
    }
}
