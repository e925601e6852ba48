/*
 * Writes the tagged-stickers query model as a JSON object with keys __type__ and tagged_stickers,
 * the same keys its deserializer maps. The static block registers one instance with
 * FbSerializerProvider, and serialize wraps the output of the static writeFields in object braces.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchTaggedStickersQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchTaggedStickersQueryModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel.class, new FetchStickersGraphQLModels_FetchTaggedStickersQueryModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
        // Prepared before the null check, so it also happens for a null model, which is written as
        // JSON null.
        AutoGenJsonHelper.prepareProvider(provider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(model, jg, provider);
        jg.writeEndObject();
    }

    /**
     * Emits pairs only, so callers must open and close the object themselves.
     */
    public static void writeFields(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "tagged_stickers", model.taggedStickers);
    }
}
