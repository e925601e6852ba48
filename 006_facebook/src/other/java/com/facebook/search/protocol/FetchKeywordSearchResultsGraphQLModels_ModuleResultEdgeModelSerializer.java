/*
 * Writes a module result edge model as a JSON object, registering itself with the serializer
 * provider when the class is initialized. serialize passes through to serializeModel, which
 * prepares the provider, writes JSON null for a null model, and otherwise opens an object, calls
 * writeFields and closes it. The keys and their order match the table in the paired deserializer,
 * so written output reads back.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel> {
    static {
        FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelSerializer());
    }

    public final void serialize(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel((FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel) obj, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared ahead of the null check, so it happens on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The URI is written with the plain overload; the three values after it are nested and
        // also get the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "external_uri", model.externalUri);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "about_information", model.aboutInformation);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "result_decoration", model.resultDecoration);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", model.node);
    }
}
