/*
 * Writes an EdgesModel as a JSON object holding "node". Loading the class registers an instance
 * with FbSerializerProvider. serialize emits null or the braces, and serializeFields writes the
 * member through AutoGenJsonHelper.writeField.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModelSerializer extends JsonSerializer<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel> {
    static {
        // Registration happens during static initialization, once per class load.
        FbSerializerProvider.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModelSerializer());
    }

    @Override
    public void serialize(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs on every call, even for null input.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null produces the JSON literal null rather than an empty object.
        if (edgesModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(edgesModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Brace-free, so a caller can place "node" inside an object it already opened; the key matches
     * the deserializer's table.
     */
    public static void serializeFields(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", edgesModel.node);
    }
}
