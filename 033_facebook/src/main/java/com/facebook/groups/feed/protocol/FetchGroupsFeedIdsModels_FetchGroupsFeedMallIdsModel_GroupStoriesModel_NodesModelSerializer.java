/*
 * Writes a node model that carries only an id as a JSON object, using the same "id" key the
 * matching deserializer reads. Loading the class registers one instance with the serializer
 * provider. serialize opens and closes the object and delegates the single entry to writeFields.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModel_GroupStoriesModel_NodesModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel> {
    static {
        FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModel_GroupStoriesModel_NodesModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel nodesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this step runs even when only a JSON
        // null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (nodesModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(nodesModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Public and static so a caller that has already opened an object can append these entries
     * without the surrounding braces. It writes no start or end marker itself.
     */
    public static void writeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel nodesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", nodesModel.id);
    }
}
