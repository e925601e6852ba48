/*
 * Writes the owner-authored stories container as a JSON object whose one entry, "nodes", carries
 * the node list, mirroring the key its deserializer reads. Class loading registers the serializer
 * with the provider. serialize prepares the provider, writes null for a missing model, and
 * otherwise wraps the output of writeFields in start and end object markers.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedOwnerAuthoredPostIdsModel_GroupOwnerAuthoredStoriesModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$GroupOwnerAuthoredStoriesModel> {
    static {
        FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$GroupOwnerAuthoredStoriesModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedOwnerAuthoredPostIdsModel_GroupOwnerAuthoredStoriesModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$GroupOwnerAuthoredStoriesModel groupOwnerAuthoredStoriesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (groupOwnerAuthoredStoriesModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        // writeFields emits keyed entries, so it must run between writeStartObject and
        // writeEndObject.
        jsonGenerator.writeStartObject();
        writeFields(groupOwnerAuthoredStoriesModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$GroupOwnerAuthoredStoriesModel groupOwnerAuthoredStoriesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The list reference is passed to the helper unchanged. An empty or null list is left for
        // the helper to handle.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", groupOwnerAuthoredStoriesModel.nodes);
    }
}
