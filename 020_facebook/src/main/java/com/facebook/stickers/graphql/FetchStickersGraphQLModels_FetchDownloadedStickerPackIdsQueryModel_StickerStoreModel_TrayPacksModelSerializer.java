package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes a TrayPacksModel as an object holding only the "nodes" key. It is registered when the
 * class loads.
 */
public class FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModelSerializer extends JsonSerializer<FetchStickersGraphQLModels.FetchDownloadedStickerPackIdsQueryModel.StickerStoreModel.TrayPacksModel> {

    static {
        FbSerializerProvider.registerSerializer(FetchStickersGraphQLModels.FetchDownloadedStickerPackIdsQueryModel.StickerStoreModel.TrayPacksModel.class,
                               new FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels.FetchDownloadedStickerPackIdsQueryModel.StickerStoreModel.TrayPacksModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Called before the null check, so it runs for null values too.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    public static void writeFields(FetchStickersGraphQLModels.FetchDownloadedStickerPackIdsQueryModel.StickerStoreModel.TrayPacksModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // "nodes" must match the key read by the TrayPacksModel deserializer, or values will not
        // round-trip.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", value.nodes);
    }
}
