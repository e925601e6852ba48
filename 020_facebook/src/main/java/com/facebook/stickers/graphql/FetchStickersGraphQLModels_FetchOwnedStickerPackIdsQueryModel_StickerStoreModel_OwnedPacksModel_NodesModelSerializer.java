package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModel_NodesModelSerializer extends JsonSerializer<FetchStickersGraphQLModels.FetchOwnedStickerPackIdsQueryModel.StickerStoreModel.OwnedPacksModel.NodesModel> {
    static {
        // Registered once during class initialization.
        FbSerializerProvider.registerSerializer(FetchStickersGraphQLModels.FetchOwnedStickerPackIdsQueryModel.StickerStoreModel.OwnedPacksModel.NodesModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModel_NodesModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels.FetchOwnedStickerPackIdsQueryModel.StickerStoreModel.OwnedPacksModel.NodesModel nodesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Runs before the null test, so even null input is checked.
        AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
        // Null returns before serializeFields, which reads fields without checking.
        if (nodesModel == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        serializeFields(nodesModel, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Key names must match the deserializer's FIELDS entries, id and is_messenger_only.
     */
    public static void serializeFields(FetchStickersGraphQLModels.FetchOwnedStickerPackIdsQueryModel.StickerStoreModel.OwnedPacksModel.NodesModel nodesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", nodesModel.id);
        // isMessengerOnly is a primitive boolean boxed for writeField. It cannot be null, unlike
        // id, so it always carries true or false.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_messenger_only", Boolean.valueOf(nodesModel.isMessengerOnly));
    }
}
