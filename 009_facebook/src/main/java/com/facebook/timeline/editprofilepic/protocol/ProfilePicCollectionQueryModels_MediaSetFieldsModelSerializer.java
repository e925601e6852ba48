/*
 * Turns a media-set model into a JSON object and registers itself with FbSerializerProvider when
 * the class loads. serialize hands off to serializeObject. serializeObject prepares the provider,
 * writes JSON null for a null model, and otherwise places the output of serializeFields between
 * start-object and end-object markers. The keys written match the four that the media-set
 * deserializer maps, so output produced here can be read back by it.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$MediaSetFieldsModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfilePicCollectionQueryModels_MediaSetFieldsModelSerializer extends JsonSerializer<ProfilePicCollectionQueryModels$MediaSetFieldsModel> {
    // Registers this serializer for the model class when the class is loaded.
    static {
        FbSerializerProvider.register(ProfilePicCollectionQueryModels$MediaSetFieldsModel.class, new ProfilePicCollectionQueryModels_MediaSetFieldsModelSerializer());
    }

    public final void serialize(ProfilePicCollectionQueryModels$MediaSetFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeObject(value, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ProfilePicCollectionQueryModels$MediaSetFieldsModel mediaSetFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so a null model still triggers this
        // step.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (mediaSetFieldsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        // Field names are only valid inside an open object, so this call and writeEndObject must
        // bracket serializeFields.
        jsonGenerator.writeStartObject();
        serializeFields(mediaSetFieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ProfilePicCollectionQueryModels$MediaSetFieldsModel mediaSetFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Keys come out in the order __type__, id, title, media. __type__ is taken directly from
        // the graphqlObjectType field rather than through a getter.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", mediaSetFieldsModel.graphqlObjectType);
        // id uses the writeField overload without the provider, while title and media pass the
        // provider along.
        AutoGenJsonHelper.writeField(jsonGenerator, "id", mediaSetFieldsModel.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", mediaSetFieldsModel.getTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "media", mediaSetFieldsModel.getMedia());
    }
}
