/*
 * Writes a user first-units connection model as a JSON object with page_info, then nodes, the keys
 * its deserializer maps back to pageInfo and nodes. serialize turns a null model into JSON null.
 * Otherwise it wraps serializeFields in the object's braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelineUserFirstUnitsConnectionFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel> {
	static {
		// Runs once at class initialization and registers a new instance for the model class with
		// FbSerializerProvider.
		FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineUserFirstUnitsConnectionFieldsModelSerializer());
	}

	@Override
	public void serialize(FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.prepareProvider(provider);
		if (model == null) {
			generator.writeNull();
			return;
		}
		generator.writeStartObject();
		serializeFields(model, generator, provider);
		generator.writeEndObject();
	}

	public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
		// The order of these two calls sets the order of the keys in the written object.
		AutoGenJsonHelper.writeField(generator, provider, "page_info", model.pageInfo);
		AutoGenJsonHelper.writeField(generator, provider, "nodes", model.nodes);
	}
}
