package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes a result edge as a JSON object with the keys its deserializer reads.
 */
public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel> {
    static {
        FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelSerializer());
    }

    /**
     * Casts without checking; a wrong type throws ClassCastException, while null reaches the null
     * branch below.
     */
    public final void a(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        serializeModel((FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel) obj, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.checkProvider(serializerProvider);
        // A null edge returns here with no fields written.
        if (model == null) {
            jsonGenerator.i();
            return;
        }
        jsonGenerator.g();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.h();
    }

    private static void writeFields(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeStringField(jsonGenerator, "external_uri", model.externalUri);
        // These three values are nested models written through the provider; only external_uri is
        // a plain string.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "about_information", model.aboutInformation);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "result_decoration", model.resultDecoration);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "node", model.node);
    }
}
