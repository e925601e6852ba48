/*
 * Writes the with-tags model as a JSON object holding its "nodes" value, the key its deserializer
 * reads. Class initialization registers one instance with FbSerializerProvider. serialize writes
 * null for a null model and otherwise wraps serializeFields in object braces.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel> {
    @Override
    public void serialize(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        // Start and end must surround serializeFields, which writes only the key and value and
        // leaves the object framing to this method.
        jsonGenerator.writeStartObject();
        PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    static {
        FbSerializerProvider.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModelSerializer());
    }

    /**
     * Public and static so another serializer can write these fields inside an object it has
     * already opened.
     */
    public static void serializeFields(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
    }
}
