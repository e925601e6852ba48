/*
 * Writes a GroupReportedStoriesModel as a JSON object whose only property is "nodes", and
 * registers an instance of itself with FbSerializerProvider when the class loads so that lookups
 * for that model type find it. serialize handles a null model and the surrounding braces, and
 * writeFields emits the body.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModel_GroupReportedStoriesModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel> {
	static {
		// Registration sits in a static initializer, so it takes effect only once this class has
		// been loaded.
		FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModel_GroupReportedStoriesModelSerializer());
	}

	@Override
	public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel groupReportedStoriesModel, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
		// The provider is prepared before the null check, so this step runs even when only a JSON
		// null is written.
		AutoGenJsonHelper.prepareProvider(provider);
		if (groupReportedStoriesModel == null) {
			jsonGenerator.writeNull();
			return;
		}
		jsonGenerator.writeStartObject();
		writeFields(groupReportedStoriesModel, jsonGenerator, provider);
		jsonGenerator.writeEndObject();
	}

	/**
	 * Emits properties only, without braces, so the caller must already have opened an object, as
	 * serialize does; a null model throws NullPointerException here.
	 */
	public static void writeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel groupReportedStoriesModel, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {

		AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", groupReportedStoriesModel.nodes);
	}
}
