/*
 * Writes the top-level result of the downloaded sticker packs query as JSON. Loading the class
 * registers one instance with FbSerializerProvider. serialize writes null or an object, and
 * writeFields fills that object with the single sticker_store entry.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel> {

    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel.class,
                               new FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even for a null value.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            // A null model becomes JSON null, not {}.
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the pair, with no braces, so the caller must already have an object open. From
     * serialize, the output is {"sticker_store": ...}.
     */
    public static void writeFields(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sticker_store", value.stickerStore);
    }
}
