/*
 * Writes a sticker pack's ThumbnailImageModel as a JSON object with a single "uri" entry. The
 * static block registers one shared instance with FbSerializerProvider; serialize covers null and
 * the braces, while writeFields supplies the entry.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_StickerPackFieldsModel_ThumbnailImageModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel.class, new FetchStickersGraphQLModels_StickerPackFieldsModel_ThumbnailImageModelSerializer());
    }
    
    @Override
    public void serialize(FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // Runs before the null check, so every call prepares the provider.
        AutoGenJsonHelper.prepareProvider(provider);
        // Null becomes the JSON literal null instead of {}.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        FetchStickersGraphQLModels_StickerPackFieldsModel_ThumbnailImageModelSerializer.writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }
    
    /**
     * Writes just the "uri" pair and no braces, so callers must already be inside an open object.
     */
    public static void writeFields(FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel object, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "uri", object.uri);
    }
}
