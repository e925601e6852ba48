/*
 * Writes a current-price model to JSON as an object with "currency", "offset" and "offset_amount".
 * A static block registers a shared instance with FbSerializerProvider for that model class when
 * the class loads. serialize passes through serializeModel, which prepares the provider and writes
 * JSON null for a null price. Otherwise it opens the object, has serializeFields write the three
 * keys in that order, and closes it.
 */
package com.facebook.commerce.storefront.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_CurrentPriceModelSerializer extends JsonSerializer<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel> {
    static {
        FbSerializerProvider.register(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel.class, new FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_CurrentPriceModelSerializer());
    }

    public final void serialize(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Unlike the other serializers here, the provider is not passed on, because every field
        // below uses the overload that takes only the generator.
        serializeFields(model, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel model, JsonGenerator jsonGenerator) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, "currency", model.getCurrency());
        // The int offset is boxed for the helper, so an offset of 2 goes out as the value of key
        // "offset".
        AutoGenJsonHelper.writeField(jsonGenerator, "offset", Integer.valueOf(model.getOffset()));
        // offsetAmount is written under the snake_case key "offset_amount", the same key the
        // current-price deserializer maps.
        AutoGenJsonHelper.writeField(jsonGenerator, "offset_amount", model.getOffsetAmount());
    }
}
