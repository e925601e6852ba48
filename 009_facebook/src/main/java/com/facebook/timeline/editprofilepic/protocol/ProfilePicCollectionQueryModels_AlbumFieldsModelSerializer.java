/*
 * Writes an album-fields model as a JSON object through Jackson, and registers itself with
 * FbSerializerProvider for that model class as soon as the class loads. serialize hands the call
 * to serializeObject. serializeObject prepares the provider, writes JSON null for a null model,
 * and otherwise wraps the output of serializeFields between start-object and end-object markers.
 * serializeFields writes five keys in a fixed order.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$AlbumFieldsModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfilePicCollectionQueryModels_AlbumFieldsModelSerializer extends JsonSerializer<ProfilePicCollectionQueryModels$AlbumFieldsModel> {
    // Registers this serializer for the model class when the class is loaded.
    static {
        FbSerializerProvider.register(ProfilePicCollectionQueryModels$AlbumFieldsModel.class, new ProfilePicCollectionQueryModels_AlbumFieldsModelSerializer());
    }

    public final void serialize(ProfilePicCollectionQueryModels$AlbumFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeObject(value, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ProfilePicCollectionQueryModels$AlbumFieldsModel albumFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this step runs even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (albumFieldsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(albumFieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ProfilePicCollectionQueryModels$AlbumFieldsModel albumFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The __type__ key is read straight from the graphqlObjectType field rather than through a
        // getter. Keys appear in the output in the order of these calls, with __type__ first and
        // id last.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", albumFieldsModel.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "album_type", albumFieldsModel.getAlbumType());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", albumFieldsModel.getTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "media", albumFieldsModel.getMedia());
        // Unlike the four fields above it, id goes through the writeField overload that takes no
        // serializer provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "id", albumFieldsModel.getId());
    }
}
