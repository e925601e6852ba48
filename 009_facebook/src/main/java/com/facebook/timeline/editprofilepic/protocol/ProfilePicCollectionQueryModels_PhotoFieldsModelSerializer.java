/*
 * Writes a photo model as a JSON object with id followed by image, and registers itself with
 * FbSerializerProvider when the class loads. serialize delegates to serializeObject.
 * serializeObject prepares the provider, writes JSON null for a null model, and otherwise encloses
 * serializeFields in start-object and end-object markers. The two keys written match those the
 * photo deserializer maps.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$PhotoFieldsModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfilePicCollectionQueryModels_PhotoFieldsModelSerializer extends JsonSerializer<ProfilePicCollectionQueryModels$PhotoFieldsModel> {
    // Registers this serializer for the model class when the class is loaded.
    static {
        FbSerializerProvider.register(ProfilePicCollectionQueryModels$PhotoFieldsModel.class, new ProfilePicCollectionQueryModels_PhotoFieldsModelSerializer());
    }

    public final void serialize(ProfilePicCollectionQueryModels$PhotoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeObject(value, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ProfilePicCollectionQueryModels$PhotoFieldsModel photoFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so it runs even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (photoFieldsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(photoFieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ProfilePicCollectionQueryModels$PhotoFieldsModel photoFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // id uses the provider-less writeField overload, while image is handed over together with
        // the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "id", photoFieldsModel.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", photoFieldsModel.getImage());
    }
}
