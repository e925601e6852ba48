/*
 * Writes the sponsored-data user model as a JSON object holding only its "id" value, the same key
 * the matching deserializer reads. Class initialization registers one instance with
 * FbSerializerProvider; serialize opens the object, delegates to serializeFields and closes it.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel> {
    @Override
    public void serialize(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes the JSON literal null rather than an empty object.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    static {
        FbSerializerProvider.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelSerializer());
    }

    /**
     * Writes fields without braces, so a caller that has already opened an object can embed them;
     * here that is the id field alone.
     */
    public static void serializeFields(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
    }
}
