/*
 * Registers itself with FbObjectMapper when loaded and writes a GraphQLDiscoveryCardsConnection,
 * putting its nodes field under the key "nodes". That is the key the matching deserializer reads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLDiscoveryCardsConnectionSerializer extends JsonSerializer<GraphQLDiscoveryCardsConnection> {
    static {
        FbObjectMapper.registerSerializer(GraphQLDiscoveryCardsConnection.class, new GraphQLDiscoveryCardsConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLDiscoveryCardsConnection value, JsonGenerator jgen, SerializerProvider provider) {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null value takes its own generator call and returns before serializeFields runs.
        if (value == null) {
            jgen.g();
            return;
        }
        jgen.e();
        serializeFields(value, jgen, provider);
        jgen.f();
    }

    protected void serializeFields(GraphQLDiscoveryCardsConnection instance, JsonGenerator jgen, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "nodes", instance.nodes);
    }
}
