/*
 * Writes one pinned-story edge as a JSON object with keys sort_key, cursor and node, the keys its
 * deserializer maps. The static block registers an instance with FbSerializerProvider when the
 * class loads, so the provider can find it for edge models.
 */
package com.facebook.events.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModel_EdgesModelSerializer extends JsonSerializer<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel> {
    static {
        FbSerializerProvider.register(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel.class, new EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModel_EdgesModelSerializer());
    }

    @Override
    public final void serialize(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared first, so a null edge is written as JSON null after the provider is set up.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (edgesModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // sort_key and cursor use the writeField overload without the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "sort_key", edgesModel.getSortKey());
        AutoGenJsonHelper.writeField(jsonGenerator, "cursor", edgesModel.getCursor());
        // node is written with the provider passed along, like the nested values in the other
        // serializers.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", edgesModel.getNode());
        jsonGenerator.writeEndObject();
    }
}
