/*
 * Writes a negative-feedback actions connection as a JSON object holding a single edges field.
 * Loading the class registers an instance with FbSerializerProvider, and serialize adds the braces
 * around writeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLNegativeFeedbackActionsConnectionSerializer extends JsonSerializer<GraphQLNegativeFeedbackActionsConnection>
{
    static {
        FbSerializerProvider.register(GraphQLNegativeFeedbackActionsConnection.class, new GraphQLNegativeFeedbackActionsConnectionSerializer());
    }
    
    @Override
    public void serialize(final GraphQLNegativeFeedbackActionsConnection graphQLNegativeFeedbackActionsConnection, final JsonGenerator jsonGenerator, final SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so a null connection still prepares it
        // and then produces JSON null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLNegativeFeedbackActionsConnection == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(graphQLNegativeFeedbackActionsConnection, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }
    
    /**
     * Writes only the edges key with no braces, so a caller that has opened an object can use it
     * to embed the field.
     */
    public static void writeFields(final GraphQLNegativeFeedbackActionsConnection graphQLNegativeFeedbackActionsConnection, final JsonGenerator jsonGenerator, final SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", graphQLNegativeFeedbackActionsConnection.edges);
    }
}
