/*
 * Serializes the profile-questions model to a JSON object with answered_questions and
 * unanswered_questions entries. A static block registers an instance with FbSerializerProvider.
 * serialize wraps writeFields in an object, or writes null for a null model.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineProfileQuestionsGraphQLModels_TimelineProfileQuestionsModelSerializer extends JsonSerializer<FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel> {
	static {
        FbSerializerProvider.register(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineProfileQuestionsModelSerializer());
	}

    @Override
    public void serialize(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jg.writeNull();
            return;
        }
        // Opening and closing the object here keeps writeFields limited to name/value pairs.
        jg.writeStartObject();
        writeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    /**
     * Emits the pairs in a fixed order, answered_questions then unanswered_questions, using the
     * snake-case names that the matching deserializer maps back onto these fields.
     */
    public static void writeFields(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "answered_questions", value.answeredQuestions);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "unanswered_questions", value.unansweredQuestions);
    }
}
