/*
 * Writes the pinned-post-ids model as a JSON object with the single key "group_pinned_stories",
 * and registers itself for that model type in FbSerializerProvider when the class is initialized.
 * serialize adds the braces and the null handling around serializeFields.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel> {
    static {
        FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModelSerializer());
    }

    @Override
    public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel fetchGroupsFeedPinnedPostIdsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null input short-circuits to a JSON null after the provider has already been prepared.
        if (fetchGroupsFeedPinnedPostIdsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(fetchGroupsFeedPinnedPostIdsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Reads the groupPinnedStories field directly and emits it under its snake_case key, without
     * braces; the writing of the nested value is delegated to AutoGenJsonHelper.writeField with
     * the same provider.
     */
    public static void serializeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel fetchGroupsFeedPinnedPostIdsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group_pinned_stories", fetchGroupsFeedPinnedPostIdsModel.groupPinnedStories);
    }
}
