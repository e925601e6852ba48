package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for GraphQLFriendsConnection. It becomes the mapping FbObjectMapper uses once this
 * class is loaded and its static block has run.
 */
public class GraphQLFriendsConnectionSerializer extends JsonSerializer<GraphQLFriendsConnection> {
    static {
        FbObjectMapper.registerSerializer(GraphQLFriendsConnection.class, new GraphQLFriendsConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLFriendsConnection graphQLFriendsConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null connection returns early, so serializeFields only ever sees a non-null value.
        if (graphQLFriendsConnection == null) {
            jsonGenerator.g();
            return;
        }
        jsonGenerator.e();
        serializeFields(graphQLFriendsConnection, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(GraphQLFriendsConnection graphQLFriendsConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "closeFriends", graphQLFriendsConnection.closeFriends);
        // count is a primitive int. It is boxed so it goes through the same writeField path as the
        // object fields.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(graphQLFriendsConnection.count));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", graphQLFriendsConnection.edges);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", graphQLFriendsConnection.nodes);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", graphQLFriendsConnection.pageInfo);
    }
}
