/*
 * Writes a negative-feedback action as a JSON object, using the same keys the deserializer maps.
 * Loading the class registers an instance with FbSerializerProvider. serialize wraps writeFields
 * in object braces, and writeFields can be called alone to emit the fields into an object a caller
 * has already opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLNegativeFeedbackActionSerializer extends JsonSerializer<GraphQLNegativeFeedbackAction>
{
    static {
        FbSerializerProvider.register(GraphQLNegativeFeedbackAction.class, new GraphQLNegativeFeedbackActionSerializer());
    }
    
    @Override
    public void serialize(final GraphQLNegativeFeedbackAction graphQLNegativeFeedbackAction, final JsonGenerator jsonGenerator, final SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this happens even when only a JSON
        // null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLNegativeFeedbackAction == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(graphQLNegativeFeedbackAction, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }
    
    /**
     * Emits the seven fields in a fixed order, each under its JSON key, for example urlString
     * under url. The caller must have started an object and must close it afterward.
     */
    public static void writeFields(final GraphQLNegativeFeedbackAction graphQLNegativeFeedbackAction, final JsonGenerator jsonGenerator, final SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", graphQLNegativeFeedbackAction.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "negative_feedback_action_type", graphQLNegativeFeedbackAction.negativeFeedbackActionType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "short_summary", graphQLNegativeFeedbackAction.shortSummary);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "subtitle", graphQLNegativeFeedbackAction.subtitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "summary", graphQLNegativeFeedbackAction.summary);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", graphQLNegativeFeedbackAction.title);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLNegativeFeedbackAction.urlString);
    }
}
