/*
 * Writes a GraphQLFriendsYouMayInviteConnection as JSON, with a shared instance registered with
 * FbObjectMapper at class load. serialize prepares the provider, branches on a null connection,
 * and otherwise wraps writeFields between two generator calls. writeFields emits the count and
 * nodes keys in that order.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLFriendsYouMayInviteConnectionSerializer extends JsonSerializer<GraphQLFriendsYouMayInviteConnection> {
    static {
        FbObjectMapper.registerSerializer(GraphQLFriendsYouMayInviteConnection.class, new GraphQLFriendsYouMayInviteConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLFriendsYouMayInviteConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null connection only reaches g() before returning, so writeFields can assume value is
        // non-null.
        if (value == null) {
            jsonGenerator.g();
            return;
        }
        // writeFields emits pairs only, so it relies on being called between e() and f() here.
        jsonGenerator.e();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void writeFields(GraphQLFriendsYouMayInviteConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // The primitive int count is boxed for writeField; unlike nodes, it is never null.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(value.count));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", value.nodes);
    }
}
