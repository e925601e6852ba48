package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes a sports-team model as a JSON object using the same keys the deserializer reads.
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel> {
    static {
        // Registration happens once, when this class is loaded.
        FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelSerializer());
    }

    /**
     * Any object other than this model type fails the cast here; null passes the cast and is
     * handled in serializeModel.
     */
    public final void a(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        serializeModel((FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel) obj, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.checkProvider(serializerProvider);
        // A null model returns here and writes none of the fields below.
        if (model == null) {
            jsonGenerator.i();
            return;
        }
        jsonGenerator.g();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.h();
    }

    private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeStringField(jsonGenerator, "id", model.id);
        AutoGenJsonHelper.writeStringField(jsonGenerator, "url", model.url);
        AutoGenJsonHelper.writeStringField(jsonGenerator, "name", model.name);
        // The picture is a nested object written through the provider, unlike the plain string
        // fields above.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "profile_picture", model.profilePicture);
    }
}
