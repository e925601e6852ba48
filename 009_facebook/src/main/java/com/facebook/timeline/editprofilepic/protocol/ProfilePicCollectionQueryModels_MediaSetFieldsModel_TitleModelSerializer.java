/*
 * Writes a media-set title model as a JSON object holding only the text key, and registers itself
 * with FbSerializerProvider when the class loads. serialize delegates to serializeObject.
 * serializeObject prepares the provider, writes JSON null for a null model, and otherwise wraps
 * serializeFields in start-object and end-object markers.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelSerializer extends JsonSerializer<ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel> {
    // Registers this serializer for the model class when the class is loaded.
    static {
        FbSerializerProvider.register(ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel.class, new ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelSerializer());
    }

    public final void serialize(ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeObject(value, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel titleModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this step runs even for a null model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (titleModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Unlike the sibling serializers, serializeFields here receives no provider. Its single
        // field goes through the writeField overload that does not need one.
        serializeFields(titleModel, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel titleModel, JsonGenerator jsonGenerator) throws IOException {
        // text is the only key, so a non-null title always produces a one-key object.
        AutoGenJsonHelper.writeField(jsonGenerator, "text", titleModel.getText());
    }
}
