package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes the query root with the keys its deserializer reads.
 */
public class FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModelSerializer extends JsonSerializer<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel> {
    static {
        FbSerializerProvider.register(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel.class, new FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModelSerializer());
    }

    /**
     * Wrong types fail the cast; null is handled in serializeModel.
     */
    public final void a(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        serializeModel((FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel) obj, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.checkProvider(serializerProvider);
        // A null model returns without writing any fields.
        if (model == null) {
            jsonGenerator.i();
            return;
        }
        jsonGenerator.g();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.h();
    }

    private static void writeFields(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // The flag is a primitive, so the boxed value passed here is never null.
        AutoGenJsonHelper.writeBooleanField(jsonGenerator, "has_editable_search_history", Boolean.valueOf(model.hasEditableSearchHistory));
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "recent_searches", model.recentSearches);
    }
}
