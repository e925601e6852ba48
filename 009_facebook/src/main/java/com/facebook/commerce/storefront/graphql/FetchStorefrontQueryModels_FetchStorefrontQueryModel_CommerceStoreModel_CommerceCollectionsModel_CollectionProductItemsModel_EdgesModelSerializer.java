/*
 * Writes an edges model as a JSON object holding one key, "node", in the same way as the other
 * serializers in this package. A static block registers a shared instance with
 * FbSerializerProvider for the edges model class when the class loads. serialize hands off to
 * serializeModel, which prepares the provider and writes null for a null model. Otherwise it opens
 * the object, lets serializeFields write the node, and closes it.
 */
package com.facebook.commerce.storefront.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModelSerializer extends JsonSerializer<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel> {
    static {
        FbSerializerProvider.register(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel.class, new FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModelSerializer());
    }

    public final void serialize(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this runs even when only a null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The node goes through the provider-taking overload, as the nested values do in these
        // serializers.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", model.getNode());
    }
}
