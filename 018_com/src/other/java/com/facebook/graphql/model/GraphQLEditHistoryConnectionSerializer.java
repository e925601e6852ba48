/*
 * This Jackson serializer writes a GraphQLEditHistoryConnection as a JSON object with a "count"
 * and a "nodes" field. The static block registers one instance with FbSerializerProvider when the
 * class loads, and serialize puts writeFields between the object's start and end markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLEditHistoryConnectionSerializer extends JsonSerializer<GraphQLEditHistoryConnection> {
    static {
        FbSerializerProvider.register(GraphQLEditHistoryConnection.class, new GraphQLEditHistoryConnectionSerializer());
    }
    
    @Override
    public void serialize(GraphQLEditHistoryConnection value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null connection is written as JSON null, so no braces and no fields are written.
        if (value == null) {
            jsonGen.writeNull();
            return;
        }
        jsonGen.writeStartObject();
        writeFields(value, jsonGen, provider);
        jsonGen.writeEndObject();
    }
    
    public static void writeFields(GraphQLEditHistoryConnection value, JsonGenerator jsonGen, SerializerProvider provider) {
        // count is boxed with Integer.valueOf before it is passed to writeField, and then nodes is
        // written from its getter.
        AutoGenJsonHelper.writeField(jsonGen, provider, "count", Integer.valueOf(value.getCount()));
        AutoGenJsonHelper.writeField(jsonGen, provider, "nodes", value.getNodes());
    }
}
