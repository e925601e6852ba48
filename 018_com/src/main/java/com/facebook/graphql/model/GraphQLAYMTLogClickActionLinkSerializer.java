/*
 * Jackson serializer for the click action link, registered with the provider when the class loads:
 * serialize writes a JSON null for a null value, otherwise wraps writeFields in an object.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAYMTLogClickActionLinkSerializer extends JsonSerializer<GraphQLAYMTLogClickActionLink> {
    static {
        FbSerializerProvider.register(GraphQLAYMTLogClickActionLink.class, new GraphQLAYMTLogClickActionLinkSerializer());
    }

    @Override
    public void serialize(GraphQLAYMTLogClickActionLink value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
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
     * Public and static so the two keys, which match the deserializer's map, can also be written
     * into an object opened elsewhere.
     */
    public static void writeFields(GraphQLAYMTLogClickActionLink value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", value.getTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrl());
    }
}
