/*
 * Writes a product node model as a JSON object holding an id and an image entry. Loading the class
 * registers one shared instance with FbSerializerProvider. serialize passes to writeModel, which
 * prepares the provider and emits null for a null node. Otherwise writeModel wraps writeFields
 * between start and end object markers.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.commerce.productdetails.graphql.FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModelSerializer extends JsonSerializer<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel> {
    static {
        // Registers this serializer for the model class.
        FbSerializerProvider.register(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModelSerializer());
    }

    public final void serialize(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel nodesmodel, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        writeModel(nodesmodel, jg, serializerProvider);
    }

    private static void writeModel(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel nodesmodel, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null node is written as JSON null with no object markers, so a list of nodes can hold
        // null entries.
        if (nodesmodel == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(nodesmodel, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void writeFields(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel nodesmodel, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // id is a plain value and is written without the provider. image is a nested model and
        // gets the provider; the ImageModel serializer below registers itself for that type.
        AutoGenJsonHelper.writeField(jg, "id", nodesmodel.getId());
        AutoGenJsonHelper.writeField(jg, serializerProvider, "image", nodesmodel.getImage());
    }
}
