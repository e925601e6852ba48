package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Loading this class registers it with FbSerializerProvider for this model.
 */
public class GraphQLAYMTLogClickActionLinkSerializer extends JsonSerializer<GraphQLAYMTLogClickActionLink> {
    static {
        FbSerializerProvider.register(GraphQLAYMTLogClickActionLink.class, new GraphQLAYMTLogClickActionLinkSerializer());
    }

    @Override
    public void serialize(GraphQLAYMTLogClickActionLink value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.init(serializerProvider);
        if (value == null) {
            jsonGenerator.h();
        }
        jsonGenerator.f();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Writes title and then url. Null strings are passed to writeField unchanged.
     */
    public static void writeFields(GraphQLAYMTLogClickActionLink value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", value.getTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrl());
    }
}
