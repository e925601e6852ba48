/*
 * Writes the sports-team fields model as a JSON object and registers itself with the serializer
 * provider at class initialization. serialize forwards to serializeModel, which prepares the
 * provider, writes JSON null for a null model, and otherwise brackets writeFields with the start
 * and end of an object. The four keys it writes are the same ones the paired deserializer maps, so
 * a round trip keeps them.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel> {
    static {
        FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelSerializer());
    }

    public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel((FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel) obj, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so even a null model gets a prepared provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The three plain values use the overload without the provider, written in this order as
        // id, url and name.
        AutoGenJsonHelper.writeField(jsonGenerator, "id", model.id);
        AutoGenJsonHelper.writeField(jsonGenerator, "url", model.url);
        AutoGenJsonHelper.writeField(jsonGenerator, "name", model.name);
        // The profile picture is a nested value, so this overload also receives the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", model.profilePicture);
    }
}
