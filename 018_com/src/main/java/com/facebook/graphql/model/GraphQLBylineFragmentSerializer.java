/*
 * Writes the byline fragment as a Jackson JSON object and registers itself with the provider when
 * the class loads. serialize writes JSON null for a null fragment and otherwise wraps
 * serializeFields in start and end object tokens.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLBylineFragmentSerializer extends JsonSerializer<GraphQLBylineFragment> {
    static {
        FbSerializerProvider.register(GraphQLBylineFragment.class, new GraphQLBylineFragmentSerializer());
    }

    @Override
    public void serialize(GraphQLBylineFragment graphQLBylineFragment, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLBylineFragment == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLBylineFragment, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes concise_text, icon and text in that order, without braces, so it can run inside an
     * object the caller already opened.
     */
    public static void serializeFields(GraphQLBylineFragment graphQLBylineFragment, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Each child is passed even when null; writeField decides how a null is written.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "concise_text", graphQLBylineFragment.getConciseText());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon", graphQLBylineFragment.getIcon());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", graphQLBylineFragment.getText());
    }
}
