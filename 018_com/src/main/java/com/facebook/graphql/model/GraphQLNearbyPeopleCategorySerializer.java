package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes a category as an object holding only "title". The flags field is not written.
 */
public class GraphQLNearbyPeopleCategorySerializer extends JsonSerializer<GraphQLNearbyPeopleCategory> {
    static {
        FbSerializerProvider.registerSerializer(GraphQLNearbyPeopleCategory.class, new GraphQLNearbyPeopleCategorySerializer());
    }

    @Override
    public void serialize(GraphQLNearbyPeopleCategory graphQLNearbyPeopleCategory, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
        // For a null category, writeFields is skipped.
        if (graphQLNearbyPeopleCategory == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        writeFields(graphQLNearbyPeopleCategory, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * The key matches the deserializer's field map, so the output reads back into the same field.
     */
    public static void writeFields(GraphQLNearbyPeopleCategory graphQLNearbyPeopleCategory, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", graphQLNearbyPeopleCategory.getTitle());
    }
}
