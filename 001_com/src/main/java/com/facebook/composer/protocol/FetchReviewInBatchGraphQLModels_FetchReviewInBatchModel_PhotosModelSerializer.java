/*
 * Serializes the photos model into a JSON object with the keys id and image, the same keys its
 * deserializer reads, and registers itself with FbSerializerProvider on class load.
 */
package com.facebook.composer.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PhotosModelSerializer extends JsonSerializer<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel> {
    static {
        FbSerializerProvider.register(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel.class, new FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PhotosModelSerializer());
    }

    @Override
    public void serialize(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel photosModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as JSON null, and no object braces are emitted.
        if (photosModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(photosModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Public and static, so a caller can write these two keys into an object it opened itself; the
     * model must not be null.
     */
    public static void writeFields(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel photosModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Keys are written in call order, so the output lists id before image.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", photosModel.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", photosModel.image);
    }
}
