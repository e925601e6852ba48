/*
 * Writes a NodesModel as a JSON object holding only its "id", and registers an instance of itself
 * with FbSerializerProvider when the class loads. serialize deals with a null model and the
 * enclosing braces, then hands the body to writeFields.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModel_GroupReportedStoriesModel_NodesModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel$NodesModel> {
	static {
		// Because this sits in a static initializer, lookups for NodesModel find this serializer
		// only after this class has been loaded.
		FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel$NodesModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModel_GroupReportedStoriesModel_NodesModelSerializer());
	}

	@Override
	public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel$NodesModel nodesModel, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.prepareProvider(provider);
		// A null model becomes a JSON null instead of an empty object, and the provider has
		// already been prepared at that point.
		if (nodesModel == null) {
			jsonGenerator.writeNull();
			return;
		}
		jsonGenerator.writeStartObject();
		writeFields(nodesModel, jsonGenerator, provider);
		jsonGenerator.writeEndObject();
	}

	/**
	 * Writes properties without braces, so an object must already be open; the model must be
	 * non-null, or reading id throws NullPointerException.
	 */
	public static void writeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel$NodesModel nodesModel, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {

		AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", nodesModel.id);
	}
}
