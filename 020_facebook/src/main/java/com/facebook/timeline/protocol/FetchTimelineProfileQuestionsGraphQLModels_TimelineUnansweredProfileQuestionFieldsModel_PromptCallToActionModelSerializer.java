package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializes the nested call-to-action model, which carries only "text".
 */
public class FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModel_PromptCallToActionModelSerializer extends JsonSerializer<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel> {
	static {
        FbSerializerProvider.a(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModel_PromptCallToActionModelSerializer());
	}

    @Override
    public void a(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel value, JsonGenerator jg, SerializerProvider serializerProvider) {
        // Called even for null values, since it precedes the null check.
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
     * Assumes a non-null value; writes the "text" key without the enclosing jg.f() and jg.g()
     * calls.
     */
    public static void writeFields(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel value, JsonGenerator jg, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.a(jg, serializerProvider, "text", value.text);
    }
}
