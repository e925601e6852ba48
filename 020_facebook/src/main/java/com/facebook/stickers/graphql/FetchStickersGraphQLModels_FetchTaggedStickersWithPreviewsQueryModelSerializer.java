/*
 * Writes the with-previews query model as a JSON object with keys __type__ and tagged_stickers, in
 * that order, matching the keys its deserializer reads. The static block registers one instance
 * with FbSerializerProvider. serialize writes null for a null model and otherwise wraps the static
 * writeFields in object braces.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel.class, new FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
        // Prepared before the null check, so even a null model goes through it.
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
     * Writes pairs only, so whoever calls it must already have an object open.
     */
    public static void writeFields(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "tagged_stickers", model.taggedStickers);
    }
}
