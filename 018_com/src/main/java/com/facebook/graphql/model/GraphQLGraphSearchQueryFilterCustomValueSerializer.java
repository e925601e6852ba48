/*
 * Writes a custom filter value to JSON as an object holding lower_bound and __type__, and
 * registers itself with the project serializer provider when the class is initialized.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLGraphSearchQueryFilterCustomValueSerializer extends JsonSerializer<GraphQLGraphSearchQueryFilterCustomValue> {
    static {
        // Runs once, at class initialization, so the registration exists only after this
        // serializer class has first been loaded and initialized.
        FbSerializerProvider.register(GraphQLGraphSearchQueryFilterCustomValue.class, new GraphQLGraphSearchQueryFilterCustomValueSerializer());
    }

    /**
     * A null value becomes JSON null instead of an empty object. The provider is prepared before
     * that check, so preparation happens in both cases.
     */
    @Override
    public final void serialize(GraphQLGraphSearchQueryFilterCustomValue graphQLGraphSearchQueryFilterCustomValue, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLGraphSearchQueryFilterCustomValue == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        GraphQLGraphSearchQueryFilterCustomValueSerializer.serializeFields(graphQLGraphSearchQueryFilterCustomValue, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits the fields without braces, so it can append into an object the caller has already
     * opened. lowerBound is boxed and always written, so the default shows up as lower_bound 0.
     */
    public static void serializeFields(GraphQLGraphSearchQueryFilterCustomValue value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "lower_bound", Integer.valueOf(value.lowerBound));
        AutoGenJsonHelper.writeField(jg, serializerProvider, "__type__", value.objectType);
    }
}
