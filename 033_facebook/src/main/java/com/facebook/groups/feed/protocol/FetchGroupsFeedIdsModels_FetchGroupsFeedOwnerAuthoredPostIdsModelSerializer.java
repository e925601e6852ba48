/*
 * Writes the owner-authored post ids model as a JSON object with one entry,
 * "group_owner_authored_stories", the same key the matching deserializer reads. A static block
 * registers the serializer with the provider when the class loads. serialize handles null and the
 * enclosing braces, and writeFields emits the entry.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedOwnerAuthoredPostIdsModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel> {
    static {
        FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedOwnerAuthoredPostIdsModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel fetchGroupsFeedOwnerAuthoredPostIdsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null rather than an empty object, and writeFields is
        // skipped, so it never dereferences null.
        if (fetchGroupsFeedOwnerAuthoredPostIdsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(fetchGroupsFeedOwnerAuthoredPostIdsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel fetchGroupsFeedOwnerAuthoredPostIdsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The nested stories value is passed through unchanged to the helper, which decides how to
        // write it.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group_owner_authored_stories", fetchGroupsFeedOwnerAuthoredPostIdsModel.groupOwnerAuthoredStories);
    }
}
