/*
 * Writes a user-fields model as a JSON object with one key, timeline_units, which the matching
 * deserializer maps back onto timelineUnits. serialize writes null for a null model and otherwise
 * wraps serializeFields in braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelineUserFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel> {
	static {
		// Runs once at class initialization and registers a new instance for the model class
		// through FbSerializerProvider.register.
		FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineUserFieldsModelSerializer());
	}

	@Override
	public void serialize(FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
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
	 * Opens no object of its own, so it only produces valid JSON inside an object the caller has
	 * started.
	 */
	public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelineUserFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(generator, provider, "timeline_units", model.timelineUnits);
	}
}
