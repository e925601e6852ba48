package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLSuggestedContentConnectionSerializer extends JsonSerializer<GraphQLSuggestedContentConnection>{

    static {
        // Registration happens once, when this class is first initialized.
        FbSerializerProvider.registerSerializer(GraphQLSuggestedContentConnection.class, new GraphQLSuggestedContentConnectionSerializer());
    }

    @Override
    public void a(GraphQLSuggestedContentConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null value takes its own path and returns before writeFields, so no object body is
        // written.
        if (value == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Only "nodes" is written. The key matches the one the deserializer maps, so a rename must
     * change both.
     */
    public static void writeFields(GraphQLSuggestedContentConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes",
                                value.getNodes());
    }
}
