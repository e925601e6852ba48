/*
 * Serializes a sticker pack's TrayButtonModel into a JSON object with one "normal" entry. Loading
 * the class registers a shared instance with FbSerializerProvider; serialize writes null or the
 * braces, and writeFields writes the entry between them.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel.class, new FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModelSerializer());
    }
    
    @Override
    public void serialize(FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // Prepares the provider before anything else, including when value is null.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model is written as JSON null and writeFields is never called.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModelSerializer.writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }
    
    /**
     * Emits only the "normal" pair, so it must run inside an object that the caller has already
     * opened.
     */
    public static void writeFields(FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel object, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "normal", object.normal);
    }
}
