/*
 * Writes a sticker-store model of the owned-pack-ids query as a JSON object holding only
 * "owned_packs", and registers itself with FbSerializerProvider when the class loads. serialize
 * wraps the braces around serializeFields.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel stickerStoreModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null test, so both outcomes go through it.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null store is written as a JSON null, and no braces are opened.
        if (stickerStoreModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(stickerStoreModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits the key without braces. Callers outside serialize must open and close the object
     * themselves.
     */
    public static void serializeFields(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel stickerStoreModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // ownedPacks is passed through unchanged, and the nested value's own writing is left to
        // writeField.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "owned_packs", stickerStoreModel.ownedPacks);
    }
}
