/*
 * Writes a section's id and label as a JSON object, in that order, using the keys the matching
 * deserializer reads. A null model is written as JSON null. serializeFields can be used on its own
 * to add both keys to an object the caller has already opened.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelineSectionBasicFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel> {
	static {
		// Runs at class initialization and gives FbSerializerProvider.register the model class and
		// a new instance of this serializer.
		FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineSectionBasicFieldsModelSerializer());
	}

	@Override
	public void serialize(FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.prepareProvider(provider);
		if (model == null) {
			generator.writeNull();
			return;
		}
		generator.writeStartObject();
		serializeFields(model, generator, provider);
		generator.writeEndObject();
	}

	public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelineSectionBasicFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(generator, provider, "id", model.id);
		AutoGenJsonHelper.writeField(generator, provider, "label", model.label);
	}
}
