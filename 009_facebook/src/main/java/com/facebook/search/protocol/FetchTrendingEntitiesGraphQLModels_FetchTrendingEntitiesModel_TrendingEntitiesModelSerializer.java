/*
 * Writes the trending entities connection as a JSON object that holds only its edges list, and
 * registers itself with FbSerializerProvider when loaded. serialize delegates to writeModel.
 * writeModel writes a null for a null model and otherwise places writeFields between the object
 * start and end markers.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModelSerializer extends JsonSerializer<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel> {
    static {
        FbSerializerProvider.register(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel.class, new FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModelSerializer());
    }

    public final void serialize(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jg, serializerProvider);
    }

    private static void writeModel(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared on both paths.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(model, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void writeFields(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Uses the edges key the deserializer maps, so a written object reads back into the same
        // field.
        AutoGenJsonHelper.writeField(jg, serializerProvider, "edges", model.getEdges());
    }
}
