/*
 * Turns a page-first-units connection model into a JSON object whose keys are page_info, then
 * nodes. serialize handles a null model and writes the enclosing braces. serializeFields writes
 * only the two keys, so other code can emit them inside an object it has already opened.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelinePageFirstUnitsConnectionFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel> {
	static {
		// Runs once when the class is initialized and passes the model class and a new serializer
		// instance to FbSerializerProvider.register.
		FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelinePageFirstUnitsConnectionFieldsModelSerializer());
	}

	@Override
	public void serialize(FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.prepareProvider(provider);
		// A null model is written as JSON null, not as an empty object.
		if (model == null) {
			generator.writeNull();
			return;
		}
		generator.writeStartObject();
		serializeFields(model, generator, provider);
		generator.writeEndObject();
	}

	public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(generator, provider, "page_info", model.pageInfo);
		AutoGenJsonHelper.writeField(generator, provider, "nodes", model.nodes);
	}
}
