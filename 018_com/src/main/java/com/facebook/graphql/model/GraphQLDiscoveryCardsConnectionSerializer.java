/*
 * This Jackson serializer writes a GraphQLDiscoveryCardsConnection as a JSON object with one
 * "nodes" field. The static block registers a single instance with FbSerializerProvider when the
 * class loads, and serialize wraps writeFields in the object's start and end markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLDiscoveryCardsConnectionSerializer extends JsonSerializer<GraphQLDiscoveryCardsConnection> {
    static {
        FbSerializerProvider.register(GraphQLDiscoveryCardsConnection.class, new GraphQLDiscoveryCardsConnectionSerializer());
    }
    
    @Override
    public void serialize(GraphQLDiscoveryCardsConnection value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null value becomes JSON null rather than an empty object, and the provider has already
        // been prepared by this point.
        if (value == null) {
            jsonGen.writeNull();
            return;
        }
        jsonGen.writeStartObject();
        writeFields(value, jsonGen, provider);
        jsonGen.writeEndObject();
    }
    
    /**
     * This writes only the fields and no braces, so a caller that has already opened an object can
     * add these fields to it.
     */
    public static void writeFields(GraphQLDiscoveryCardsConnection value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGen, provider, "nodes", value.getNodes());
    }
}
