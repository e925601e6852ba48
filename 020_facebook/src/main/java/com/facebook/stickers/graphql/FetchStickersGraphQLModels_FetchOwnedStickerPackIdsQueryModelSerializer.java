package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels.FetchOwnedStickerPackIdsQueryModel> {
    static {
        // Registration happens once, when this class is initialized.
        FbSerializerProvider.registerSerializer(FetchStickersGraphQLModels.FetchOwnedStickerPackIdsQueryModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels.FetchOwnedStickerPackIdsQueryModel fetchOwnedStickerPackIdsQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Precedes the null check, so null models still pass through it.
        AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
        // Null returns before serializeFields, which dereferences the model without checking.
        if (fetchOwnedStickerPackIdsQueryModel == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        serializeFields(fetchOwnedStickerPackIdsQueryModel, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Writes only sticker_store, the same key the deserializer maps to stickerStore.
     */
    public static void serializeFields(FetchStickersGraphQLModels.FetchOwnedStickerPackIdsQueryModel fetchOwnedStickerPackIdsQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sticker_store", fetchOwnedStickerPackIdsQueryModel.stickerStore);
    }
}
