/*
 * Writes the sticker packs query's top-level model as a JSON object holding the key
 * "sticker_store", and registers itself with FbSerializerProvider for that class at class
 * initialization. serialize writes null for a null model; otherwise it wraps serializeFields in
 * the object's braces.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel.class, new FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The stickerStore value is handed to writeField as is, with the key spelled as in the
        // deserializer's table.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sticker_store", model.stickerStore);
    }
}
