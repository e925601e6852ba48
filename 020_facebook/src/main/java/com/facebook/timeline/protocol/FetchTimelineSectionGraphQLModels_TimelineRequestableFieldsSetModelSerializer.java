/*
 * Emits a requestable-fields-set model as a JSON object with __type__ followed by
 * requestable_fields, the keys its deserializer reads. serialize owns the null check and the
 * braces. serializeFields writes the two key-value pairs into whatever object is open on the
 * generator.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelineRequestableFieldsSetModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel> {
	static {
		FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel.class, new FetchTimelineSectionGraphQLModels_TimelineRequestableFieldsSetModelSerializer());
	}

	@Override
	public void serialize(FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		// Called before the null check, so it runs even when only null is written.
		AutoGenJsonHelper.prepareProvider(provider);
		if (model == null) {
			generator.writeNull();
			return;
		}
		generator.writeStartObject();
		serializeFields(model, generator, provider);
		generator.writeEndObject();
	}

	public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		// The order of these calls sets the order of the keys in the output.
		AutoGenJsonHelper.writeField(generator, provider, "__type__", model.graphqlObjectType);
		AutoGenJsonHelper.writeField(generator, provider, "requestable_fields", model.requestableFields);
	}
}
