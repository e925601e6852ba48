/*
 * Writes the model to JSON as one object holding its filtered_query value, the same key the
 * matching deserializer reads. Class loading registers one instance with FbSerializerProvider.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel> {
    static {
        FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel.class, new FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModelSerializer());
    }

    public final void serialize(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    /**
     * The provider is prepared before the null check, and a null model produces a JSON null in
     * place of an object.
     */
    private static void serializeModel(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes the single key "filtered_query"; for example, the output takes the form
     * {"filtered_query": value}.
     */
    private static void serializeFields(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "filtered_query", model.filteredQuery);
    }
}
