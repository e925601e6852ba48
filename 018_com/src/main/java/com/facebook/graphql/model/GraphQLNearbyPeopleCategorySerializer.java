/*
 * Writes a nearby-people category as a JSON object with its single title key, and registers itself
 * with the provider when the class loads. serialize handles null input and the braces. The static
 * writeFields writes the key into an object the caller has already opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLNearbyPeopleCategorySerializer extends JsonSerializer<GraphQLNearbyPeopleCategory> {
    static {
        FbSerializerProvider.register(GraphQLNearbyPeopleCategory.class, new GraphQLNearbyPeopleCategorySerializer());
    }

    @Override
    public void serialize(GraphQLNearbyPeopleCategory graphQLNearbyPeopleCategory, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so this happens even for a null category.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLNearbyPeopleCategory == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(graphQLNearbyPeopleCategory, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(GraphQLNearbyPeopleCategory graphQLNearbyPeopleCategory, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Only the title is written, and it may be null; flags never appear in the output.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", graphQLNearbyPeopleCategory.getTitle());
    }
}
