/*
 * Writes a product node model to JSON as one object with six keys in this order: id, name,
 * is_on_sale, current_price, item_price and images. A static block registers a shared instance
 * with FbSerializerProvider for the node model class when the class loads. serialize delegates to
 * serializeModel, which prepares the provider and writes a JSON null for a null model. Otherwise
 * it wraps serializeFields in object braces.
 */
package com.facebook.commerce.storefront.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelSerializer extends JsonSerializer<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel> {
    static {
        FbSerializerProvider.register(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class, new FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelSerializer());
    }

    public final void serialize(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null node is written as JSON null and its getters are never called.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, "id", model.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, "name", model.getName());
        // The boolean is boxed with Boolean.valueOf for the object-taking field helper. The JSON
        // key stays snake_case while the getter is camelCase.
        AutoGenJsonHelper.writeField(jsonGenerator, "is_on_sale", Boolean.valueOf(model.getIsOnSale()));
        // The two prices and the images use the overload that also takes the provider, the same
        // one used for the nested edges and node.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "current_price", model.getCurrentPrice());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "item_price", model.getItemPrice());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "images", model.getImages());
    }
}
