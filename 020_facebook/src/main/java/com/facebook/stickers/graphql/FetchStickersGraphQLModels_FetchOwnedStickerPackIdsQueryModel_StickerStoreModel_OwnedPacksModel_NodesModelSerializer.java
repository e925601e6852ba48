/*
 * Writes an owned-pack node as a JSON object with "id" and then "is_messenger_only", registering
 * itself with FbSerializerProvider when the class loads. serialize adds null handling and braces,
 * and serializeFields writes the two keys.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModel_NodesModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel$NodesModel> {
    static {
        // Executed once in static initialization, so the serializer is registered only after this
        // class has been loaded.
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel$NodesModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModel_NodesModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel$NodesModel nodesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Placed before the null test, so it runs for every input.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null node is written as a JSON null rather than an object.
        if (nodesModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(nodesModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Brace-free and static, so it can fill an object opened by another writer. The call order
     * fixes "id" ahead of "is_messenger_only".
     */
    public static void serializeFields(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel$NodesModel nodesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", nodesModel.id);
        // isMessengerOnly is a primitive, so it is boxed with Boolean.valueOf. It can never be
        // null, so this key always carries a true or false value.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_messenger_only", Boolean.valueOf(nodesModel.isMessengerOnly));
    }
}
