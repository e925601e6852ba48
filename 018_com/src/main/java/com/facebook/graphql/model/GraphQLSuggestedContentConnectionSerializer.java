/*
 * Writes a GraphQLSuggestedContentConnection as JSON and registers itself with
 * FbSerializerProvider on class load; serialize handles null and the object braces, while
 * writeFields emits the body.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLSuggestedContentConnectionSerializer extends JsonSerializer<GraphQLSuggestedContentConnection>{

    static {
        FbSerializerProvider.register(GraphQLSuggestedContentConnection.class, new GraphQLSuggestedContentConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLSuggestedContentConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes the JSON literal null rather than an empty object, and the provider
        // is still prepared before that.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes no braces, so a caller that has already opened an object can reuse it to append the
     * "nodes" entry.
     */
    public static void writeFields(GraphQLSuggestedContentConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes",
                                value.getNodes());
    }
}
