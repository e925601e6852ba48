/*
 * Serializes a sticker pack's StickersModel into a JSON object carrying its "nodes" value. The
 * static block registers one shared instance with FbSerializerProvider; serialize writes null or
 * the braces, and writeFields fills in the single entry.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_StickerPackFieldsModel_StickersModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel.class, new FetchStickersGraphQLModels_StickerPackFieldsModel_StickersModelSerializer());
    }
    
    @Override
    public void serialize(FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // Prepares the provider before anything is written, including the null case.
        AutoGenJsonHelper.prepareProvider(provider);
        // Null input produces JSON null and skips writeFields entirely.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        FetchStickersGraphQLModels_StickerPackFieldsModel_StickersModelSerializer.writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }
    
    /**
     * Writes only the "nodes" pair; public and static so it can add this entry inside an object
     * another writer has already opened.
     */
    public static void writeFields(FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel object, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "nodes", object.nodes);
    }
}
