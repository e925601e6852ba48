/*
 * Writes a PageInfoModel as a JSON object with "has_next_page" and then "end_cursor", and pairs
 * itself with that model class in FbSerializerProvider during static initialization. serialize
 * adds the braces, and serializeFields writes only the keys.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModel_PageInfoModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel.class, new FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModel_PageInfoModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel pageInfoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Placed ahead of the null check, so the provider is prepared whether or not there is a
        // model to write.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null input produces a bare JSON null and no braces, so the caller still gets one
        // complete value.
        if (pageInfoModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(pageInfoModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Static and brace-free, so the generator must already be inside an object when this is
     * called.
     */
    public static void serializeFields(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel pageInfoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // hasNextPage is a primitive boolean, boxed by Boolean.valueOf to be passed like the other
        // values. Because a primitive cannot be null, this key always has a concrete value.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "has_next_page", Boolean.valueOf(pageInfoModel.hasNextPage));
        // Written second, so in the output "end_cursor" follows "has_next_page".
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "end_cursor", pageInfoModel.endCursor);
    }
}
