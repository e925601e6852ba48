/*
 * Writes the recent-searches query model as JSON and registers itself with the serializer provider
 * when the class is initialized. serialize hands off to serializeModel, which prepares the
 * provider and then writes either a JSON null for a null model or an object whose body comes from
 * writeFields. The keys written are the same two that the matching deserializer reads, so output
 * can be read back.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModelSerializer extends JsonSerializer<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel> {
    static {
        FbSerializerProvider.register(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel.class, new FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModelSerializer());
    }

    public final void serialize(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The primitive flag is boxed for the simple-value overload; the nested recent-searches
        // value below uses the overload that also takes the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "has_editable_search_history", Boolean.valueOf(model.hasEditableSearchHistory));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "recent_searches", model.recentSearches);
    }
}
