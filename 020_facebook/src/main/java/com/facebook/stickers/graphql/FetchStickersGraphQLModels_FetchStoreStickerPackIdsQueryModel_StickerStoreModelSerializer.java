/*
 * Writes the sticker pack ids query's StickerStoreModel as a JSON object with the single key
 * "available_packs". It registers itself with FbSerializerProvider for that model class when the
 * class is initialized. serialize handles null and the surrounding braces, then hands the body to
 * the static serializeFields.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel.class, new FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // prepareProvider runs before this check, so the provider is prepared even for a null
        // model, which is written as JSON null rather than {}.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes fields only, without braces, so it can fill an object a caller has already opened.
     */
    public static void serializeFields(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "available_packs", model.availablePacks);
    }
}
