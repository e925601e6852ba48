/*
 * Serializes a ResultsModel into a JSON object with the single key "edges". Loading the class
 * registers an instance with FbSerializerProvider. serialize handles null and the braces, and
 * serializeFields writes the member through AutoGenJsonHelper.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModelSerializer extends JsonSerializer<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel> {
    static {
        // Registered during static initialization, so loading the class is what makes the mapping
        // exist.
        FbSerializerProvider.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModelSerializer());
    }

    @Override
    public void serialize(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel resultsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Happens before the null check.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null gives JSON null with no braces.
        if (resultsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(resultsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the "edges" key, with no braces, so it can be inlined into an object the caller
     * opened; the key matches the deserializer's table.
     */
    public static void serializeFields(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel resultsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", resultsModel.edges);
    }
}
