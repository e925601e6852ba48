package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels.MediaSetFieldsModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class ProfilePicCollectionQueryModels_MediaSetFieldsModelSerializer extends JsonSerializer<MediaSetFieldsModel> {
    // Registers this serializer for the model class when the class is loaded.
    static {
        FbSerializerProvider.registerSerializer(MediaSetFieldsModel.class, new ProfilePicCollectionQueryModels_MediaSetFieldsModelSerializer());
    }

    /**
     * The cast throws ClassCastException for any object that is not a MediaSetFieldsModel.
     */
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        serializeObject((MediaSetFieldsModel) obj, jsonGenerator, serializerProvider);
    }

    /**
     * Prepares the provider first, because the nested title and media are written through it.
     */
    private static void serializeObject(MediaSetFieldsModel mediaSetFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (mediaSetFieldsModel == null) {
            jsonGenerator.i();
        }
        jsonGenerator.g();
        serializeFields(mediaSetFieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.h();
    }

    /**
     * Writes the same four keys that the matching deserializer maps. "__type__" reads the field
     * directly, and "id" is written without the provider.
     */
    private static void serializeFields(MediaSetFieldsModel mediaSetFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "__type__", mediaSetFieldsModel.graphqlObjectType);
        AutoGenJsonHelper.writeSimpleField(jsonGenerator, "id", mediaSetFieldsModel.getId());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "title", mediaSetFieldsModel.getTitle());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "media", mediaSetFieldsModel.getMedia());
    }
}
