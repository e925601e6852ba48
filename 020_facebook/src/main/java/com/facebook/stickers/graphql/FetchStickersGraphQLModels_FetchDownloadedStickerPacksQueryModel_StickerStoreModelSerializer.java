/*
 * Writes the sticker store model of the downloaded sticker packs query as JSON. Loading the class
 * registers one instance with FbSerializerProvider. serialize handles null and the object braces,
 * and writeFields writes the tray_packs entry from value.trayPacks.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel> {

    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel.class,
                               new FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Done before the null check, so it also runs for a null value.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            // A null model is written as the JSON literal null.
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the key/value pair, so the caller must already have an object open. Through
     * serialize the output is {"tray_packs": ...}.
     */
    public static void writeFields(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tray_packs", value.trayPacks);
    }
}
