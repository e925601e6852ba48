/*
 * Writes the reported-post-ids model as a JSON object with the single key
 * "group_reported_stories", and registers itself for that model type in FbSerializerProvider when
 * the class is initialized. serialize handles the provider, null input and braces around
 * serializeFields.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel> {
    static {
        FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModelSerializer());
    }

    @Override
    public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel fetchGroupsFeedReportedPostIdsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as JSON null, with no object braces.
        if (fetchGroupsFeedReportedPostIdsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(fetchGroupsFeedReportedPostIdsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits the field under its snake_case key without braces, so the output of serialize is
     * {"group_reported_stories": ...}, with the nested value written by
     * AutoGenJsonHelper.writeField.
     */
    public static void serializeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel fetchGroupsFeedReportedPostIdsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group_reported_stories", fetchGroupsFeedReportedPostIdsModel.groupReportedStories);
    }
}
