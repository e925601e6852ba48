/*
 * Writes the pending post ids model as a JSON object with the single key "group_pending_stories",
 * the key its deserializer reads back. The static block registers this serializer with the
 * provider. serialize prepares the provider, emits null for a null model, and otherwise frames the
 * output of writeFields with start and end object markers.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedPendingPostIdsModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel> {
    static {
        FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedPendingPostIdsModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel fetchGroupsFeedPendingPostIdsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called first on every path, including the null one.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (fetchGroupsFeedPendingPostIdsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(fetchGroupsFeedPendingPostIdsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel fetchGroupsFeedPendingPostIdsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The pending stories value is passed to the helper as it stands, leaving its nested form
        // to the helper.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group_pending_stories", fetchGroupsFeedPendingPostIdsModel.groupPendingStories);
    }
}
