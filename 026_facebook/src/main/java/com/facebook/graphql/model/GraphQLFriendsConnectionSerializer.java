/*
 * Writes a GraphQLFriendsConnection to JSON through Jackson, and registers an instance with
 * FbObjectMapper when the class is initialized. serialize prepares the provider and writes a JSON
 * null for a null connection. Otherwise it places serializeFields between the object start and
 * end, so that method only has to emit the named fields.
 */
package com.facebook.graphql.model;

import java.io.IOException;
import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLFriendsConnectionSerializer extends JsonSerializer<GraphQLFriendsConnection> {
    static {
        FbObjectMapper.registerSerializer(GraphQLFriendsConnection.class, new GraphQLFriendsConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLFriendsConnection graphQLFriendsConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLFriendsConnection == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLFriendsConnection, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(GraphQLFriendsConnection graphQLFriendsConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Five keys are written in a fixed order, and their names are written exactly as given:
        // camel case closeFriends beside snake case page_info. Any reader must match them
        // verbatim.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "closeFriends", graphQLFriendsConnection.getCloseFriends());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(graphQLFriendsConnection.getCount()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", graphQLFriendsConnection.getEdges());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", graphQLFriendsConnection.getNodes());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", graphQLFriendsConnection.getPageInfo());
    }
}
