/*
 * Serializes GraphQLAdditionalNekoAdItemsEdge to JSON and passes a new instance to
 * FbObjectMapper.registerSerializer when the class loads. serialize prepares the provider and
 * handles a null edge with one generator call and an early return. Otherwise it places writeFields
 * between two generator calls. writeFields writes the edge's node under the key node.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLAdditionalNekoAdItemsEdgeSerializer extends JsonSerializer<GraphQLAdditionalNekoAdItemsEdge> {
    static {
        FbObjectMapper.registerSerializer(GraphQLAdditionalNekoAdItemsEdge.class, new GraphQLAdditionalNekoAdItemsEdgeSerializer());
    }

    @Override
    public void serialize(GraphQLAdditionalNekoAdItemsEdge graphQLAdditionalNekoAdItemsEdge, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Runs before the null check, so even a null edge reaches it.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLAdditionalNekoAdItemsEdge == null) {
            jsonGenerator.g();
            return;
        }
        jsonGenerator.e();
        writeFields(graphQLAdditionalNekoAdItemsEdge, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void writeFields(GraphQLAdditionalNekoAdItemsEdge graphQLAdditionalNekoAdItemsEdge, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // node is passed as an object; its nested output is decided by writeField.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", graphQLAdditionalNekoAdItemsEdge.node);
    }
}
