/*
 * Writes the same sticker store model back out as JSON. Loading the class registers one instance
 * with FbSerializerProvider. serialize handles null and the object braces, and writeFields emits
 * the single tray_packs entry taken from value.trayPacks.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel> {

    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel.class,
                               new FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this also runs when the value is
        // null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            // A null model becomes the JSON literal null, not an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the key/value pair, with no braces, so the caller must already have a JSON
     * object open. Called from serialize, it produces {"tray_packs": ...}.
     */
    public static void writeFields(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tray_packs", value.trayPacks);
    }
}
