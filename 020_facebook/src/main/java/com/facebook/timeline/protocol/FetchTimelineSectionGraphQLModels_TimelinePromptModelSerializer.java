/*
 * Writes a prompt model as a JSON object with the single key timeline_prompt, the same key the
 * matching deserializer reads. A null model is written as JSON null.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelinePromptModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelinePromptModel> {
	static {
		// Runs when the class is first initialized and hands the model class and a new instance to
		// FbSerializerProvider.register.
		FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelinePromptModel.class, new FetchTimelineSectionGraphQLModels_TimelinePromptModelSerializer());
	}

	@Override
	public void serialize(FetchTimelineSectionGraphQLModels$TimelinePromptModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.prepareProvider(provider);
		if (model == null) {
			generator.writeNull();
			return;
		}
		generator.writeStartObject();
		serializeFields(model, generator, provider);
		generator.writeEndObject();
	}

	/**
	 * Writes no braces, so the caller must already have an object open on the generator.
	 */
	public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelinePromptModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(generator, provider, "timeline_prompt", model.timelinePrompt);
	}
}
