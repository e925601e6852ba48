/*
 * Serializes the recent-searches connection model to a JSON object holding its edges. Registration
 * with the serializer provider happens once, when the class is initialized. serialize passes
 * through to serializeModel, which prepares the provider, writes JSON null for a null model, and
 * otherwise opens an object, writes the fields and closes it.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModelSerializer extends JsonSerializer<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel> {
    static {
        FbSerializerProvider.register(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel.class, new FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModelSerializer());
    }

    public final void serialize(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Done before the null branch, so it runs on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is passed along because edges is a nested value rather than a plain scalar;
        // the key matches the one the paired deserializer maps.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", model.edges);
    }
}
