/*
 * Turns a GraphQLAllScheduledPostsConnection into a JSON object with one key, count, and passes a
 * new instance to FbObjectMapper.registerSerializer when the class loads. serialize writes JSON
 * null for a null connection. Otherwise it writes the object braces itself and leaves the body to
 * writeFields, so an override of writeFields must add fields only.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAllScheduledPostsConnectionSerializer extends JsonSerializer<GraphQLAllScheduledPostsConnection> {
    static {
        FbObjectMapper.registerSerializer(GraphQLAllScheduledPostsConnection.class, new GraphQLAllScheduledPostsConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLAllScheduledPostsConnection graphQLAllScheduledPostsConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so it runs for null input as well.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLAllScheduledPostsConnection == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(graphQLAllScheduledPostsConnection, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(GraphQLAllScheduledPostsConnection graphQLAllScheduledPostsConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // count is a primitive int, boxed because writeField takes an object value.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(graphQLAllScheduledPostsConnection.count));
    }
}
