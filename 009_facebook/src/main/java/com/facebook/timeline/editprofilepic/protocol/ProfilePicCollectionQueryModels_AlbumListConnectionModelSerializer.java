/*
 * Writes an album-list connection model as a JSON object holding page_info and then nodes, and
 * registers itself with FbSerializerProvider when the class loads. serialize delegates to
 * serializeObject. serializeObject prepares the provider, writes JSON null for a null model, and
 * otherwise brackets serializeFields between start-object and end-object markers.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$AlbumListConnectionModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfilePicCollectionQueryModels_AlbumListConnectionModelSerializer extends JsonSerializer<ProfilePicCollectionQueryModels$AlbumListConnectionModel> {
    // Registers this serializer for the model class when the class is loaded.
    static {
        FbSerializerProvider.register(ProfilePicCollectionQueryModels$AlbumListConnectionModel.class, new ProfilePicCollectionQueryModels_AlbumListConnectionModelSerializer());
    }

    public final void serialize(ProfilePicCollectionQueryModels$AlbumListConnectionModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeObject(value, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ProfilePicCollectionQueryModels$AlbumListConnectionModel albumListConnectionModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Preparation runs before the null check, so even a null model goes through it.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (albumListConnectionModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        // Jackson's generator rejects field names written outside an object, so serializeFields
        // must stay between these two calls.
        jsonGenerator.writeStartObject();
        serializeFields(albumListConnectionModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ProfilePicCollectionQueryModels$AlbumListConnectionModel albumListConnectionModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Both values, including the nodes collection, go to AutoGenJsonHelper together with the
        // provider. The keys written here are the same two that the connection deserializer maps.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", albumListConnectionModel.getPageInfo());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", albumListConnectionModel.getNodes());
    }
}
