package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Writes the group-owner-authored-post model as a JSON object holding the single key
 * group_owner_authored_stories, the same key its deserializer maps. A static block registers the
 * instance with FbSerializerProvider under the model class.
 */
public class FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel> {

    static {
        FbSerializerProvider.register(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel.class, new FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModelSerializer());
    }

    @Override
    public void serialize(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            // A null model becomes a JSON null rather than an empty object, and writeFields is
            // then skipped.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The nested value goes to AutoGenJsonHelper.writeField as is; how it is rendered is
        // decided there, not here.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group_owner_authored_stories", model.groupOwnerAuthoredStories);
    }
}
