/*
 * Writes the query model as a JSON object with keys __type__, event_pinned_stories and
 * event_stories, the same keys the matching deserializer maps. The static block registers one
 * instance with FbSerializerProvider when the class loads, so the provider can find it for this
 * model type.
 */
package com.facebook.events.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModelSerializer extends JsonSerializer<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel> {
    static {
        FbSerializerProvider.register(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel.class, new EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModelSerializer());
    }

    @Override
    public final void serialize(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel eventPinnedPostAndRecentStoryQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (eventPinnedPostAndRecentStoryQueryModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // __type__ is read directly from the graphqlObjectType field, while the other two values
        // come through getters.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", eventPinnedPostAndRecentStoryQueryModel.graphqlObjectType);
        // Nested story values are written with the provider passed along, unlike a plain value
        // write.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "event_pinned_stories", eventPinnedPostAndRecentStoryQueryModel.getEventPinnedStories());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "event_stories", eventPinnedPostAndRecentStoryQueryModel.getEventStories());
        jsonGenerator.writeEndObject();
    }
}
