/*
 * Writes an image model as a JSON object with a single uri entry. A static initializer registers
 * one shared instance with FbSerializerProvider. serialize delegates to writeModel, which prepares
 * the provider and writes null for a null image. Otherwise writeModel opens an object, lets
 * writeFields write the uri and closes the object.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.commerce.productdetails.graphql.FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModel_ImageModelSerializer extends JsonSerializer<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel> {
    static {
        // Registers this serializer for the model class.
        FbSerializerProvider.register(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModel_ImageModelSerializer());
    }

    public final void serialize(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel imagemodel, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        writeModel(imagemodel, jg, serializerProvider);
    }

    private static void writeModel(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel imagemodel, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null image becomes JSON null with no object markers written.
        if (imagemodel == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(imagemodel, jg);
        jg.writeEndObject();
    }

    /**
     * Takes no provider because the uri is written as a plain value, not as a nested model.
     */
    private static void writeFields(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel imagemodel, JsonGenerator jg) throws IOException {
        AutoGenJsonHelper.writeField(jg, "uri", imagemodel.getUri());
    }
}
