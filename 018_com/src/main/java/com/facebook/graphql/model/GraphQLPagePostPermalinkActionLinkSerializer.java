package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Registers itself with FbSerializerProvider when this class is loaded.
 */
public class GraphQLPagePostPermalinkActionLinkSerializer extends JsonSerializer<GraphQLPagePostPermalinkActionLink> {
    static {
        FbSerializerProvider.register(GraphQLPagePostPermalinkActionLink.class, new GraphQLPagePostPermalinkActionLinkSerializer());
    }

    @Override
    public void serialize(GraphQLPagePostPermalinkActionLink graphQLPagePostPermalinkActionLink, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // For a null input, makes a single generator call and returns without reading any field.
        if (graphQLPagePostPermalinkActionLink == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        GraphQLPagePostPermalinkActionLinkSerializer.writeFields(graphQLPagePostPermalinkActionLink, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(GraphQLPagePostPermalinkActionLink graphQLPagePostPermalinkActionLink, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", graphQLPagePostPermalinkActionLink.getTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLPagePostPermalinkActionLink.getUrlString());
    }
}
