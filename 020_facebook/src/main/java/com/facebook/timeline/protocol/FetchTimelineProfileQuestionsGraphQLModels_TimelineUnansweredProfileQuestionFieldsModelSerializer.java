package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializes an unanswered question's url, logo and prompt_call_to_action in that order.
 */
public class FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelSerializer extends JsonSerializer<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel> {
	static {
        FbSerializerProvider.a(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelSerializer());
	}

    @Override
    public void a(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) {
        // This runs before the null check, so it happens for null values too.
        AutoGenJsonHelper.a(serializerProvider);
        if (value == null) {
            jg.h();
            return;
        }
        jg.f();
        writeFields(value, jg, serializerProvider);
        jg.g();
    }

    /**
     * Assumes a non-null value and writes no enclosing jg.f() or jg.g() itself.
     */
    public static void writeFields(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.a(jg, serializerProvider, "url", value.url);
        AutoGenJsonHelper.a(jg, serializerProvider, "logo", value.logo);
        AutoGenJsonHelper.a(jg, serializerProvider, "prompt_call_to_action", value.promptCallToAction);
    }
}
