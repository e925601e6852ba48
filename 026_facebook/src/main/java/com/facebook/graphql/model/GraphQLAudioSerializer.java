/*
 * Turns a GraphQLAudio into a JSON object holding a single url key, and passes a new instance to
 * FbObjectMapper.registerSerializer when the class loads. A null audio becomes JSON null.
 * Otherwise serialize brackets writeFields between the start and end of the object.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAudioSerializer extends JsonSerializer<GraphQLAudio> {
    static {
        FbObjectMapper.registerSerializer(GraphQLAudio.class, new GraphQLAudioSerializer());
    }

    @Override
    public void serialize(GraphQLAudio graphQLAudio, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLAudio == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(graphQLAudio, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(GraphQLAudio graphQLAudio, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The JSON key url is read from the field urlString, so the names differ on the two sides.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLAudio.urlString);
    }
}
