/*
 * Writes one owner-authored story node as JSON, an object with the single key "id", matching what
 * its deserializer reads. Registration with the serializer provider happens in the static block.
 * serialize guards against null and frames the object. The public static writeFields emits the id
 * entry, so it can also be reused inside an object someone else has opened.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedOwnerAuthoredPostIdsModel_GroupOwnerAuthoredStoriesModel_NodesModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$GroupOwnerAuthoredStoriesModel$NodesModel> {
    static {
        FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$GroupOwnerAuthoredStoriesModel$NodesModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedOwnerAuthoredPostIdsModel_GroupOwnerAuthoredStoriesModel_NodesModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$GroupOwnerAuthoredStoriesModel$NodesModel nodesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null node yields the JSON literal null rather than an empty object.
        if (nodesModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(nodesModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$GroupOwnerAuthoredStoriesModel$NodesModel nodesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Reads the id field directly, so the field must stay visible to this class in the same
        // package.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", nodesModel.id);
    }
}
