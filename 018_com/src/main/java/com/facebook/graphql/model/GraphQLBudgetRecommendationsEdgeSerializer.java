/*
 * Writes the edge model as a Jackson JSON object and registers itself with the provider when the
 * class loads. serialize writes JSON null for a null model and otherwise wraps serializeFields in
 * start and end object tokens.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLBudgetRecommendationsEdgeSerializer extends JsonSerializer<GraphQLBudgetRecommendationsEdge> {
    static {
        FbSerializerProvider.register(GraphQLBudgetRecommendationsEdge.class, new GraphQLBudgetRecommendationsEdgeSerializer());
    }

    @Override
    public void serialize(GraphQLBudgetRecommendationsEdge graphQLBudgetRecommendationsEdge, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLBudgetRecommendationsEdge == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLBudgetRecommendationsEdge, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the fields, without braces, so it can be used inside an object the caller has
     * already opened.
     */
    public static void serializeFields(GraphQLBudgetRecommendationsEdge graphQLBudgetRecommendationsEdge, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // is_default is always written, false by default; node is passed as is, null included, and
        // writeField decides how a null is written.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_default", Boolean.valueOf(graphQLBudgetRecommendationsEdge.isDefault()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", graphQLBudgetRecommendationsEdge.getNode());
    }
}
