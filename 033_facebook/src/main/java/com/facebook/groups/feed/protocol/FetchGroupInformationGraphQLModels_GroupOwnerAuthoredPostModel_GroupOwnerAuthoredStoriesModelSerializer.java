/*
 * Writes the stories-count model as a JSON object with one key, count. A static block registers
 * the instance with FbSerializerProvider under the model class so it can be found by type.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModel_GroupOwnerAuthoredStoriesModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel> {

    static {
        FbSerializerProvider.register(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel.class, new FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModel_GroupOwnerAuthoredStoriesModelSerializer());
    }

    @Override
    public void serialize(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared first, so it is set up for the null path as well as the object
        // path.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The start and end markers bracket writeFields, which writes only the inner key and
        // value.
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // count is passed through Integer.valueOf so writeField receives an Integer object; the
        // key matches the one the deserializer maps.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(model.count));
    }
}
