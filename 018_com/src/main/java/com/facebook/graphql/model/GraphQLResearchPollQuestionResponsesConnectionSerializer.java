/*
 * Writes the responses connection as a JSON object with one nodes property. The static block
 * registers an instance with the serializer provider when this class initializes. serialize writes
 * JSON null for a null model; otherwise it wraps serializeFields in start and end object calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLResearchPollQuestionResponsesConnectionSerializer extends JsonSerializer<GraphQLResearchPollQuestionResponsesConnection> {
    static {
        FbSerializerProvider.register(GraphQLResearchPollQuestionResponsesConnection.class, new GraphQLResearchPollQuestionResponsesConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLResearchPollQuestionResponsesConnection model, JsonGenerator jg, SerializerProvider serializers) throws IOException {
        // Runs before the null check, so the provider is prepared even when the output is just
        // null.
        AutoGenJsonHelper.prepareProvider(serializers);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(model, jg, serializers);
        jg.writeEndObject();
    }

    public static void serializeFields(GraphQLResearchPollQuestionResponsesConnection model, JsonGenerator jg, SerializerProvider serializers) throws IOException {
        // The list, which may be null, goes straight to writeField. That helper decides how its
        // elements are written through the given provider.
        AutoGenJsonHelper.writeField(jg, serializers, "nodes", model.getNodes());
    }
}
