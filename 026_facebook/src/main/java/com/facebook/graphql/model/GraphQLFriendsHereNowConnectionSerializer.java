/*
 * Writes a GraphQLFriendsHereNowConnection to JSON, and registers an instance with FbObjectMapper
 * on class initialization. serialize writes null for a null connection; otherwise it writes an
 * object whose only key is nodes, filled by serializeFields.
 */
package com.facebook.graphql.model;

import java.io.IOException;
import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLFriendsHereNowConnectionSerializer extends JsonSerializer<GraphQLFriendsHereNowConnection> {
    static {
        FbObjectMapper.registerSerializer(GraphQLFriendsHereNowConnection.class, new GraphQLFriendsHereNowConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLFriendsHereNowConnection graphQLFriendsHereNowConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null branch, so it runs on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLFriendsHereNowConnection == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLFriendsHereNowConnection, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(GraphQLFriendsHereNowConnection graphQLFriendsHereNowConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The key nodes is the one GraphQLFriendsHereNowConnectionDeserializer maps, so output
        // written here reads back into the same field.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", graphQLFriendsHereNowConnection.getNodes());
    }
}
