/*
 * Turns a GraphQLSuggestedVideoConnection into a JSON object whose only entry is "nodes",
 * registering itself with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLSuggestedVideoConnectionSerializer extends JsonSerializer<GraphQLSuggestedVideoConnection>{

    static {
        FbSerializerProvider.register(GraphQLSuggestedVideoConnection.class, new GraphQLSuggestedVideoConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLSuggestedVideoConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // prepareProvider runs before the null check, so even a null value goes through it before
        // the literal null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Body only: serialize wraps it in writeStartObject and writeEndObject, and other writers can
     * call it inside an object of their own.
     */
    public static void writeFields(GraphQLSuggestedVideoConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes",
                                value.getNodes());
    }
}
