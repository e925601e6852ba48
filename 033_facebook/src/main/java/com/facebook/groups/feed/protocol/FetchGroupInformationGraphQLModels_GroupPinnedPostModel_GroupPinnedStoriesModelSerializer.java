/*
 * Writes the pinned-stories model as a JSON object with count then nodes, the two keys its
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

public class FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel> {

    static {
        FbSerializerProvider.register(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel.class, new FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModelSerializer());
    }

    @Override
    public void serialize(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model writes a JSON null and returns before the start of an object is written.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The order of writes in writeFields sets the key order in the output: count before nodes.
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // count goes through Integer.valueOf so writeField receives an Integer object.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(model.count));
        // nodes is passed as is; writeField decides how its contents are written.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
    }
}
