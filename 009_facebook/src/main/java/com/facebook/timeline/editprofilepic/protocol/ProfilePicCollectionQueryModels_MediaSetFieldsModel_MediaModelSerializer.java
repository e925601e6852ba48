/*
 * Writes a media-set media connection model as a JSON object with count, page_info and nodes, in
 * that order, and registers itself with FbSerializerProvider at class load. serialize delegates to
 * serializeObject. serializeObject prepares the provider, writes JSON null for a null model, and
 * otherwise frames serializeFields between start-object and end-object markers.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelSerializer extends JsonSerializer<ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel> {
    // Registers this serializer for the model class when the class is loaded.
    static {
        FbSerializerProvider.register(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel.class, new ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelSerializer());
    }

    public final void serialize(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeObject(value, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel mediaModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared ahead of the null check, so it runs even when the output is
        // null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (mediaModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(mediaModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel mediaModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // getCount yields a primitive int that is boxed with Integer.valueOf before writing. A
        // count of 12 puts the count key with value 12 first in the object.
        AutoGenJsonHelper.writeField(jsonGenerator, "count", Integer.valueOf(mediaModel.getCount()));
        // page_info and nodes are passed with the provider, and nodes comes last. These are the
        // same keys the matching deserializer maps.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", mediaModel.getPageInfo());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", mediaModel.getNodes());
    }
}
