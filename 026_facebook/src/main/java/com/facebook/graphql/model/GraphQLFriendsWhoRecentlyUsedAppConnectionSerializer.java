/*
 * Writes a GraphQLFriendsWhoRecentlyUsedAppConnection to JSON as an object with the keys count,
 * nodes and page_info, in that order. The serializer is registered once with FbObjectMapper when
 * the class loads. serialize handles a null connection and brackets the object, while writeFields
 * emits only the pairs.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLFriendsWhoRecentlyUsedAppConnectionSerializer extends JsonSerializer<GraphQLFriendsWhoRecentlyUsedAppConnection> {
    static {
        FbObjectMapper.registerSerializer(GraphQLFriendsWhoRecentlyUsedAppConnection.class, new GraphQLFriendsWhoRecentlyUsedAppConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLFriendsWhoRecentlyUsedAppConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null connection yields a JSON null and skips writeFields, which therefore never sees a
        // null value.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(GraphQLFriendsWhoRecentlyUsedAppConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // count is a primitive int, boxed for writeField, so unlike nodes and page_info it is
        // never null.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(value.count));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", value.nodes);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", value.pageInfo);
    }
}
