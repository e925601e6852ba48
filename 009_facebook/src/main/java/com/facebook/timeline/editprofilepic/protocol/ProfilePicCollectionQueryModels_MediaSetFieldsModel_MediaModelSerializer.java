package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels.MediaSetFieldsModel.MediaModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelSerializer extends JsonSerializer<MediaModel> {
    // Registers this serializer for the model class when the class is loaded.
    static {
        FbSerializerProvider.registerSerializer(MediaModel.class, new ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelSerializer());
    }

    /**
     * The cast throws ClassCastException for anything that is not a MediaModel.
     */
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        serializeObject((MediaModel) obj, jsonGenerator, serializerProvider);
    }

    /**
     * The provider is prepared first, because page info and nodes are written through it.
     */
    private static void serializeObject(MediaModel mediaModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (mediaModel == null) {
            jsonGenerator.i();
        }
        jsonGenerator.g();
        serializeFields(mediaModel, jsonGenerator, serializerProvider);
        jsonGenerator.h();
    }

    /**
     * The count is boxed with Integer.valueOf because writeSimpleField is given an object. Keys
     * match the deserializer's "count", "page_info" and "nodes".
     */
    private static void serializeFields(MediaModel mediaModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeSimpleField(jsonGenerator, "count", Integer.valueOf(mediaModel.getCount()));
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "page_info", mediaModel.getPageInfo());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "nodes", mediaModel.getNodes());
    }
}
