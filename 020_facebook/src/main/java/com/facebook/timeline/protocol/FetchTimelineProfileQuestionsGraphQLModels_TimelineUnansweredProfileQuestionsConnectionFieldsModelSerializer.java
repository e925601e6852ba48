/*
 * Writes the unanswered-profile-questions connection model as Jackson JSON. Loading the class runs
 * the static block, which registers one instance with FbSerializerProvider. serialize handles null
 * and wraps the fields in an object. serializeFields writes only the fields, so a caller that has
 * already opened an object can reuse it.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionsConnectionFieldsModelSerializer extends JsonSerializer<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel> {
    static {
        // Registration happens only when this class is loaded, so the serializer is not found for
        // the model type until something touches this class.
        FbSerializerProvider.register(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionsConnectionFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel fetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so it happens even when the value is
        // null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null literal rather than an empty object.
        if (fetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(fetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * The caller must open and close the surrounding JSON object; this method writes only fields
     * into it.
     */
    public static void serializeFields(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel fetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The only key written is "nodes". The helper chooses how to write the value, including a
        // null list.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", fetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel.nodes);
    }
}
