/*
 * Registers itself with FbObjectMapper when loaded and writes a GraphQLEditHistoryConnection as a
 * JSON object with "count" and "nodes". Both values are read through the getters rather than
 * directly from fields.
 */
package com.facebook.graphql.model;

import java.io.IOException;
import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLEditHistoryConnectionSerializer extends JsonSerializer<GraphQLEditHistoryConnection> {
    static {
        FbObjectMapper.registerSerializer(GraphQLEditHistoryConnection.class, new GraphQLEditHistoryConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLEditHistoryConnection value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null connection is written as JSON null and nothing else.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        serializeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    protected void serializeFields(GraphQLEditHistoryConnection value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // getCount() returns an int that is boxed, so writeField never receives null for this key.
        AutoGenJsonHelper.writeField(jgen, provider, "count", Integer.valueOf(value.getCount()));
        AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.getNodes());
    }
}
