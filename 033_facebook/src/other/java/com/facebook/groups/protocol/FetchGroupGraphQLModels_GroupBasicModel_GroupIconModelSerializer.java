/*
 * Writes a GroupIconModel with its single dark_icon property, and registers an instance of itself
 * with FbSerializerProvider when the class loads. A null model takes a separate branch that
 * returns before writeFields; otherwise writeFields runs between two generator calls.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel> {
	static {
		FbSerializerProvider.register(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel.class, new FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelSerializer());
	}

	@Override
	public void serialize(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel groupIconModel, JsonGenerator jsonGenerator, SerializerProvider provider) {
		// The provider is prepared before the null check, so it runs on both branches.
		AutoGenJsonHelper.prepareProvider(provider);
		if (groupIconModel == null) {
			jsonGenerator.h();
			return;
		}
		jsonGenerator.f();
		writeFields(groupIconModel, jsonGenerator, provider);
		jsonGenerator.g();
	}

	/**
	 * Emits the dark_icon property only; a null model throws NullPointerException on the field
	 * read.
	 */
	public static void writeFields(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel groupIconModel, JsonGenerator jsonGenerator, SerializerProvider provider) {

		AutoGenJsonHelper.writeField(jsonGenerator, provider, "dark_icon", groupIconModel.darkIcon);
	}
}
