/*
 * Writes the pinned-stories model as a JSON object with keys edges and page_info, matching the
 * keys its deserializer maps. One instance is registered with FbSerializerProvider when the class
 * loads.
 */
package com.facebook.events.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModelSerializer extends JsonSerializer<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel> {
    static {
        FbSerializerProvider.register(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel.class, new EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModelSerializer());
    }

    @Override
    public final void serialize(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel eventPinnedStoriesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so it happens even when the model is null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (eventPinnedStoriesModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Both values are written with the provider passed along, like the nested values in the
        // parent serializer.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", eventPinnedStoriesModel.getEdges());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", eventPinnedStoriesModel.getPageInfo());
        jsonGenerator.writeEndObject();
    }
}
