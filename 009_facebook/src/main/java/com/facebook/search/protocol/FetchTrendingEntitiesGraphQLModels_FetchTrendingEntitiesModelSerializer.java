/*
 * Writes the root trending entities model as a JSON object with a single trending_entities key,
 * and registers itself with FbSerializerProvider when the class loads. Unlike the page info
 * serializer, it passes the provider down to writeField along with the nested connection object.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModelSerializer extends JsonSerializer<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel> {
    static {
        FbSerializerProvider.register(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel.class, new FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModelSerializer());
    }

    public final void serialize(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jg, serializerProvider);
    }

    private static void writeModel(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model produces a JSON null, not an empty object.
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(model, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void writeFields(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Uses the same key the deserializer maps, so the output reads back into the
        // trendingEntities field.
        AutoGenJsonHelper.writeField(jg, serializerProvider, "trending_entities", model.getTrendingEntities());
    }
}
