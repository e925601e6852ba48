/*
 * Turns a GraphQLNearbySearchSuggestion into a JSON object through Jackson. When the class loads,
 * a static block registers one shared instance with FbSerializerProvider. serialize handles null
 * input and writes the object braces, while serializeFields writes only the four properties in a
 * fixed order, so code that has already opened an object can call it directly.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLNearbySearchSuggestionSerializer extends JsonSerializer<GraphQLNearbySearchSuggestion> {
    static {
        FbSerializerProvider.register(GraphQLNearbySearchSuggestion.class, new GraphQLNearbySearchSuggestionSerializer());
    }

    @Override
    public void serialize(GraphQLNearbySearchSuggestion graphQLNearbySearchSuggestion, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this also runs when the input is
        // null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null suggestion becomes a JSON null, not an empty object.
        if (graphQLNearbySearchSuggestion == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLNearbySearchSuggestion, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(GraphQLNearbySearchSuggestion graphQLNearbySearchSuggestion, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Output keys are snake_case, while the model fields they come from are camelCase.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "bounds", graphQLNearbySearchSuggestion.bounds);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "results_title", graphQLNearbySearchSuggestion.resultsTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "suggestion_text", graphQLNearbySearchSuggestion.suggestionText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "topic", graphQLNearbySearchSuggestion.topic);
    }
}
