/*
 * Writes the count model as a JSON object with a single count property. The static block registers
 * an instance with the serializer provider when this class initializes. serialize writes JSON null
 * for a null model; otherwise it wraps serializeFields in start and end object calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLResearchPollQuestionRespondersConnectionSerializer extends JsonSerializer<GraphQLResearchPollQuestionRespondersConnection> {
    static {
        FbSerializerProvider.register(GraphQLResearchPollQuestionRespondersConnection.class, new GraphQLResearchPollQuestionRespondersConnectionSerializer());
    }

    @Override
    public void serialize(GraphQLResearchPollQuestionRespondersConnection model, JsonGenerator jg, SerializerProvider serializers) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializers);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(model, jg, serializers);
        jg.writeEndObject();
    }

    public static void serializeFields(GraphQLResearchPollQuestionRespondersConnection model, JsonGenerator jg, SerializerProvider serializers) throws IOException {
        // count is boxed to Integer because writeField takes an object value.
        AutoGenJsonHelper.writeField(jg, serializers, "count", Integer.valueOf(model.getCount()));
    }
}
