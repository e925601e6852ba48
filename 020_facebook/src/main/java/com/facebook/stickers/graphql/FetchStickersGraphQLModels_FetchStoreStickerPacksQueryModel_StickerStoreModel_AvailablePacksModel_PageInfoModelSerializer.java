/*
 * Writes the page-info model as a JSON object using has_next_page and end_cursor, the same keys
 * its deserializer maps. The static block registers one instance with FbSerializerProvider.
 * serialize handles null and the surrounding braces, and hands the key/value pairs to writeFields.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModel_PageInfoModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel.class, new FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModel_PageInfoModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (model == null) {
            // A null model becomes a JSON null, not an empty object.
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(model, jg, provider);
        jg.writeEndObject();
    }

    /**
     * Writes only key/value pairs, with no braces, so the caller must already have an object open,
     * as serialize does.
     */
    public static void writeFields(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Boolean.valueOf boxes the primitive hasNextPage before it is handed to writeField.
        AutoGenJsonHelper.writeField(jg, serializerProvider, "has_next_page", Boolean.valueOf(model.hasNextPage));
        AutoGenJsonHelper.writeField(jg, serializerProvider, "end_cursor", model.endCursor);
    }
}
