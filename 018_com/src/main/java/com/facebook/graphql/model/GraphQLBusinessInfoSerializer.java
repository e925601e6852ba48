/*
 * Writes the business info model as a Jackson JSON object and registers itself with the provider
 * when the class loads. serialize writes JSON null for a null model and otherwise wraps
 * serializeFields in start and end object tokens.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLBusinessInfoSerializer extends JsonSerializer<GraphQLBusinessInfo> {
    static {
        FbSerializerProvider.register(GraphQLBusinessInfo.class, new GraphQLBusinessInfoSerializer());
    }

    @Override
    public void serialize(GraphQLBusinessInfo graphQLBusinessInfo, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLBusinessInfo == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLBusinessInfo, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes label, type and value in that order, without braces, so it can run inside an object
     * the caller already opened.
     */
    public static void serializeFields(GraphQLBusinessInfo graphQLBusinessInfo, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "label", graphQLBusinessInfo.getLabel());
        // Every field is passed to writeField even when null; writeField decides how a null is
        // written.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "type", graphQLBusinessInfo.getType());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "value", graphQLBusinessInfo.getValue());
    }
}
