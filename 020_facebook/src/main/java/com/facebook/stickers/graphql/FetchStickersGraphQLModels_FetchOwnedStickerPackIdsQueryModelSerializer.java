/*
 * Writes the top-level owned-pack-ids query model as a JSON object with a single "sticker_store"
 * key, and pairs itself with that class in FbSerializerProvider when loaded. serialize handles
 * null input and the braces, and serializeFields writes the key.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel fetchOwnedStickerPackIdsQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs first on every call, including the null path below.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null query model becomes a JSON null, not {}.
        if (fetchOwnedStickerPackIdsQueryModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(fetchOwnedStickerPackIdsQueryModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Static and brace-free, so another serializer can write these keys into an object it has
     * already opened.
     */
    public static void serializeFields(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel fetchOwnedStickerPackIdsQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The nested store value is handed to writeField as is; this method does not inspect it.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sticker_store", fetchOwnedStickerPackIdsQueryModel.stickerStore);
    }
}
