/*
 * Writes the tagged-stickers list model as a JSON object holding only the nodes key. The static
 * block registers one instance with FbSerializerProvider. serialize writes null for a null model
 * and otherwise wraps writeFields in object braces.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchTaggedStickersQueryModel_TaggedStickersModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel> {
    static {
        FbSerializerProvider.register(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel.class, new FetchStickersGraphQLModels_FetchTaggedStickersQueryModel_TaggedStickersModelSerializer());
    }

    @Override
    public void serialize(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
        // Called before the null check, so it also runs for null models.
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
     * Writes the one pair without braces, passing the node list to writeField as is.
     */
    public static void writeFields(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", model.nodes);
    }
}
