/*
 * Writes an owned-packs model as a JSON object with one key, "nodes", and pairs itself with that
 * model class in FbSerializerProvider at class load. serialize supplies null handling and braces
 * around serializeFields.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel> {
    static {
        // One shared instance is created here, so this serializer has no per-call state.
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel ownedPacksModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before anything is written, on both the null and non-null paths.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null input yields a JSON null, so the caller still receives exactly one value.
        if (ownedPacksModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(ownedPacksModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes the key into an object the caller has already opened, and adds no braces of its own.
     */
    public static void serializeFields(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel ownedPacksModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The nodes value goes to writeField unchanged; its elements are not visited here.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", ownedPacksModel.nodes);
    }
}
