/*
 * Turns a recommended-product-items model into a JSON object whose only entry is its nodes, using
 * the Jackson generator. When the class loads, a static initializer hands one shared instance to
 * FbSerializerProvider. serialize delegates to writeModel, which first prepares the provider.
 * writeModel then writes null for a null model, or opens an object, lets writeNodes emit the nodes
 * field and closes it. The provider is passed down to writeNodes so the nested node values can be
 * written with it.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.commerce.productdetails.graphql.FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModelSerializer extends JsonSerializer<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel> {
    static {
        // Registers this serializer for the model class.
        FbSerializerProvider.register(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModelSerializer());
    }

    /**
     * Jackson entry point; it does no work of its own and passes the model, generator and provider
     * straight through to writeModel.
     */
    public final void serialize(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel recommendedproductitemsmodel, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        writeModel(recommendedproductitemsmodel, jg, serializerProvider);
    }

    private static void writeModel(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel recommendedproductitemsmodel, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a bare JSON null with no start or end object markers, so the
        // enclosing output stays balanced.
        if (recommendedproductitemsmodel == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        // writeNodes writes a field name and value, which is only valid inside the object opened
        // just before, so this order must stay.
        writeNodes(recommendedproductitemsmodel, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void writeNodes(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel recommendedproductitemsmodel, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", recommendedproductitemsmodel.getNodes());
    }
}
