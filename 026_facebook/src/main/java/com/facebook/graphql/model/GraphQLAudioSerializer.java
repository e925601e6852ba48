package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for GraphQLAudio, registered when this class is initialized.
 */
public class GraphQLAudioSerializer extends JsonSerializer<GraphQLAudio> {
    static {
        FbObjectMapper.registerSerializer(GraphQLAudio.class, new GraphQLAudioSerializer());
    }

    @Override
    public void serialize(GraphQLAudio graphQLAudio, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null audio returns early, skipping writeFields.
        if (graphQLAudio == null) {
            jsonGenerator.g();
            return;
        }
        jsonGenerator.e();
        writeFields(graphQLAudio, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void writeFields(GraphQLAudio graphQLAudio, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // The JSON key is "url" while the field is urlString, so a reader must map "url" back to
        // urlString.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLAudio.urlString);
    }
}
