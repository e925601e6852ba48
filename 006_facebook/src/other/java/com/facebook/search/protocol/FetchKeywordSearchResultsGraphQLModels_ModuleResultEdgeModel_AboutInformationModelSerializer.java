/*
 * Writes the about-information model as a JSON object and registers itself with the serializer
 * provider at class initialization. serialize forwards to serializeModel, which prepares the
 * provider, writes JSON null for a null model, and otherwise wraps writeFields in an object.
 * writeFields gets no provider, because its only value, text, goes through the plain overload.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel> {
    static {
        FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelSerializer());
    }

    public final void serialize(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel((FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel) obj, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so it happens even when null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Only the generator is passed; the single text field does not need the provider.
        writeFields(model, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel model, JsonGenerator jsonGenerator) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, "text", model.text);
    }
}
