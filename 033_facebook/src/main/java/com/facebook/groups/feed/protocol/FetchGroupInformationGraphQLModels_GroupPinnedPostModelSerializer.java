/*
 * Writes the pinned-post model as a JSON object containing group_pinned_stories, the key its
 * deserializer maps. A static block registers the instance with FbSerializerProvider under the
 * model class.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupInformationGraphQLModels_GroupPinnedPostModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$GroupPinnedPostModel> {

    static {
        FbSerializerProvider.register(FetchGroupInformationGraphQLModels$GroupPinnedPostModel.class, new FetchGroupInformationGraphQLModels_GroupPinnedPostModelSerializer());
    }

    @Override
    public void serialize(FetchGroupInformationGraphQLModels$GroupPinnedPostModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model yields a JSON null, so a missing model and an empty object stay distinct in
        // the output.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Only the key and value come from writeFields; the braces around them are written here.
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(FetchGroupInformationGraphQLModels$GroupPinnedPostModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The nested stories model is handed to writeField without conversion.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group_pinned_stories", model.groupPinnedStories);
    }
}
