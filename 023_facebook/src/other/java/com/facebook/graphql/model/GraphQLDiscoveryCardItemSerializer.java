/*
 * Writes a GraphQLDiscoveryCardItem as a JSON object of five fields, using the same keys
 * GraphQLDiscoveryCardItemDeserializer reads. When the class loads, it registers an instance with
 * FbObjectMapper.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLDiscoveryCardItemSerializer extends JsonSerializer<GraphQLDiscoveryCardItem> {
    static {
        FbObjectMapper.registerSerializer(GraphQLDiscoveryCardItem.class, new GraphQLDiscoveryCardItemSerializer());
    }

    @Override
    public void serialize(GraphQLDiscoveryCardItem graphQLDiscoveryCardItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null item takes its own generator call and returns before any field is written.
        if (graphQLDiscoveryCardItem == null) {
            jsonGenerator.g();
            return;
        }
        jsonGenerator.e();
        // serializeFields runs between the two generator calls around it, so an override that
        // writes more fields keeps them in the same place.
        serializeFields(graphQLDiscoveryCardItem, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(GraphQLDiscoveryCardItem graphQLDiscoveryCardItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", graphQLDiscoveryCardItem.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", graphQLDiscoveryCardItem.node);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "recommendation_reason", graphQLDiscoveryCardItem.recommendationReason);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "subtitle", graphQLDiscoveryCardItem.subtitle);
        // The urlString field is written under "url", the key the deserializer maps back to
        // urlString.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLDiscoveryCardItem.urlString);
    }
}
