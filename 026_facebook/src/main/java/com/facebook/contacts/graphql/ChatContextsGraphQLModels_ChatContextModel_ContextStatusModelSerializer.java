/*
 * Writes a context status model as a JSON object holding one key, text, and registers itself with
 * FbObjectMapper when loaded. serialize deals with null and the braces; serializeFields writes the
 * key.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel
 */
public class ChatContextsGraphQLModels_ChatContextModel_ContextStatusModelSerializer extends JsonSerializer<ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel> {
    static {
        FbObjectMapper.registerSerializer(ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel.class, new ChatContextsGraphQLModels_ChatContextModel_ContextStatusModelSerializer());
    }

    @Override
    public void serialize(ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Happens before the null check, so the provider is prepared on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (modelObject == null) {
            // A null model becomes a JSON null rather than {}.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This is the only key written; the JSON key and the field name are both text.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", modelObject.text);
    }
}
