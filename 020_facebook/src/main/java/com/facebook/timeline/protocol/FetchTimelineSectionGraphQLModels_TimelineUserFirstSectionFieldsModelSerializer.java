/*
 * Serializes a first-section model into a JSON object holding id, label and timeline_units,
 * written in that order, which are the keys its deserializer reads. serialize writes a null model
 * as JSON null. Otherwise it brackets serializeFields with the object's start and end.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelineUserFirstSectionFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel> {
	static {
		// Class initialization hands the model class and a new instance to
		// FbSerializerProvider.register.
		FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineUserFirstSectionFieldsModelSerializer());
	}

	@Override
	public void serialize(FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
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
	 * Writes only the three pairs, so the caller must open and close the enclosing object.
	 */
	public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelineUserFirstSectionFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(generator, provider, "id", model.id);
		AutoGenJsonHelper.writeField(generator, provider, "label", model.label);
		AutoGenJsonHelper.writeField(generator, provider, "timeline_units", model.timelineUnits);
	}
}
