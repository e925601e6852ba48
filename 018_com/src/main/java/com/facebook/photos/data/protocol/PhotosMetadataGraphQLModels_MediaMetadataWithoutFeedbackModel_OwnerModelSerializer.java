/*
 * Writes the owner model as a JSON object with "__type__", "id" and "name", mirroring the keys its
 * deserializer maps. Class initialization registers one instance with FbSerializerProvider, so the
 * provider can find it by model class. serialize writes null for a null model and otherwise
 * brackets serializeFields with object start and end.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_OwnerModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel> {
    @Override
    public void serialize(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_OwnerModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    static {
        // Because this runs in a static block, registration happens only once this class is
        // initialized.
        FbSerializerProvider.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_OwnerModelSerializer());
    }

    /**
     * Each writeField call emits one key and its value in call order, without braces, so a caller
     * can inline these fields in an enclosing object.
     */
    public static void serializeFields(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.name);
    }
}
