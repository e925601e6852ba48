/*
 * Writes the with-previews list model as a JSON object holding only the nodes key. The static
 * block registers one instance with FbSerializerProvider. serialize writes JSON null for a null
 * model and otherwise puts the output of writeFields inside object braces.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModel_TaggedStickersModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class, new FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModel_TaggedStickersModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
        // Runs even when the model is null.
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
     * Emits only the nodes pair, passing the node list to writeField unchanged.
     */
    public static void writeFields(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", model.nodes);
    }
}
