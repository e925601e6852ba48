/*
 * Turns the unanswered-question model into a JSON object with url, logo and prompt_call_to_action
 * entries. Loading the class registers an instance with FbSerializerProvider for that model.
 * serialize writes null or the enclosing braces and hands the entries to writeFields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelSerializer extends JsonSerializer<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel> {
	static {
        FbSerializerProvider.register(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelSerializer());
	}

    @Override
    public void serialize(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    /**
     * Writes three pairs in the order url, logo, prompt_call_to_action, each through
     * AutoGenJsonHelper, without opening or closing an object.
     */
    public static void writeFields(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "url", value.url);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "logo", value.logo);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "prompt_call_to_action", value.promptCallToAction);
    }
}
