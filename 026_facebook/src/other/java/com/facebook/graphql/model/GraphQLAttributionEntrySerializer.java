/*
 * Turns a GraphQLAttributionEntry into JSON with the keys attribution and source, and passes a new
 * instance to FbObjectMapper.registerSerializer at class load. serialize prepares the provider,
 * handles a null entry with one generator call and returns early. Otherwise it places writeFields
 * between two generator calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLAttributionEntrySerializer extends JsonSerializer<GraphQLAttributionEntry> {
    static {
        FbObjectMapper.registerSerializer(GraphQLAttributionEntry.class, new GraphQLAttributionEntrySerializer());
    }

    @Override
    public void serialize(GraphQLAttributionEntry graphQLAttributionEntry, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Runs before the null check, so it happens for a null entry too.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLAttributionEntry == null) {
            jsonGenerator.g();
            return;
        }
        jsonGenerator.e();
        writeFields(graphQLAttributionEntry, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void writeFields(GraphQLAttributionEntry graphQLAttributionEntry, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "attribution", graphQLAttributionEntry.attribution);
        // attribution is written before source, and both key names match their field names.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "source", graphQLAttributionEntry.source);
    }
}
