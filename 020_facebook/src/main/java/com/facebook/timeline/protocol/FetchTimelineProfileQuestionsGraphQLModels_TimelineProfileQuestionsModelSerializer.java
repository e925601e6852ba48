package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializes the profile-questions model with the same key names its deserializer maps.
 */
public class FetchTimelineProfileQuestionsGraphQLModels_TimelineProfileQuestionsModelSerializer extends JsonSerializer<FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel> {
	static {
        FbSerializerProvider.a(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineProfileQuestionsModelSerializer());
	}

    @Override
    public void a(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel value, JsonGenerator jg, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.a(serializerProvider);
        // Null returns before writeFields, which dereferences value and has no null check.
        if (value == null) {
            jg.h();
            return;
        }
        jg.f();
        writeFields(value, jg, serializerProvider);
        jg.g();
    }

    /**
     * Keys come out in call order, answered_questions then unanswered_questions; no surrounding
     * jg.f() or jg.g() is written here.
     */
    public static void writeFields(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel value, JsonGenerator jg, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.a(jg, serializerProvider, "answered_questions", value.answeredQuestions);
        AutoGenJsonHelper.a(jg, serializerProvider, "unanswered_questions", value.unansweredQuestions);
    }
}
