/*
 * Writes a GroupBasicModel as a JSON object with five properties, using the snake_case names that
 * its deserializer maps, and registers an instance of itself with FbSerializerProvider when the
 * class loads. serialize handles a null model and the braces, and writeFields emits the body.
 */
package com.facebook.groups.protocol;

import java.io.IOException;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializable;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class FetchGroupGraphQLModels_GroupBasicModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupBasicModel> {
	static {
		FbSerializerProvider.register(FetchGroupGraphQLModels$GroupBasicModel.class, new FetchGroupGraphQLModels_GroupBasicModelSerializer());
	}

	@Override
	public void serialize(FetchGroupGraphQLModels$GroupBasicModel groupBasicModel, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.prepareProvider(provider);
		// A null model is written as a JSON null, and writeFields is skipped.
		if (groupBasicModel == null) {
			jsonGenerator.writeNull();
			return;
		}
		jsonGenerator.writeStartObject();
		writeFields(groupBasicModel, jsonGenerator, provider);
		jsonGenerator.writeEndObject();
	}

	/**
	 * Emits the properties in a fixed order without braces, so an object must already be open; a
	 * null model throws NullPointerException.
	 */
	public static void writeFields(FetchGroupGraphQLModels$GroupBasicModel groupBasicModel, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {

		AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", groupBasicModel.id);
		AutoGenJsonHelper.writeField(jsonGenerator, provider, "full_name", groupBasicModel.fullName);
		// The cast through Object selects the JsonSerializable overload of writeField; a non-null
		// value that does not implement that interface throws ClassCastException at run time.
		AutoGenJsonHelper.writeField(jsonGenerator, provider, "visibility", (JsonSerializable) (Object) groupBasicModel.visibility);
		AutoGenJsonHelper.writeField(jsonGenerator, provider, "parent_group", groupBasicModel.parentGroup);
		AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_icon", groupBasicModel.groupIcon);
	}
}
