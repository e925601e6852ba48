/*
 * Turns a GraphQLAdditionalSuggestedPostAdItemsConnection into JSON with the keys edges and
 * page_info, the same names its deserializer maps. A new instance is passed to
 * FbObjectMapper.registerSerializer at class load. serialize prepares the provider, then either
 * handles a null connection with one generator call and returns, or wraps writeFields between two
 * generator calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLAdditionalSuggestedPostAdItemsConnectionSerializer extends JsonSerializer<GraphQLAdditionalSuggestedPostAdItemsConnection> {
    static {
        FbObjectMapper.registerSerializer(GraphQLAdditionalSuggestedPostAdItemsConnection.class, new GraphQLAdditionalSuggestedPostAdItemsConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLAdditionalSuggestedPostAdItemsConnection graphQLAdditionalSuggestedPostAdItemsConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Called ahead of the null check, so it runs for every input.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLAdditionalSuggestedPostAdItemsConnection == null) {
            jsonGenerator.g();
            return;
        }
        jsonGenerator.e();
        writeFields(graphQLAdditionalSuggestedPostAdItemsConnection, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void writeFields(GraphQLAdditionalSuggestedPostAdItemsConnection graphQLAdditionalSuggestedPostAdItemsConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", graphQLAdditionalSuggestedPostAdItemsConnection.edges);
        // pageInfo is written under page_info, matching the key the deserializer reads.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", graphQLAdditionalSuggestedPostAdItemsConnection.pageInfo);
    }
}
