/*
 * Turns a QueryTitleModel into a JSON object holding "text" and "fragments", the same keys its
 * deserializer maps. Loading the class registers an instance with FbSerializerProvider. serialize
 * writes either null or the braces, and serializeFields writes the members between them.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModelSerializer extends JsonSerializer<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel> {
    static {
        // Static registration, so nothing is registered until this class is initialized.
        FbSerializerProvider.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModelSerializer());
    }

    @Override
    public void serialize(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel queryTitleModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called ahead of the null test, so it runs on every call, including null ones.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null input produces JSON null and no braces.
        if (queryTitleModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(queryTitleModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Omits braces so an enclosing writer can reuse it. Keys come out as "text" and then
     * "fragments", matching the deserializer's table.
     */
    public static void serializeFields(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel queryTitleModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", queryTitleModel.text);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "fragments", queryTitleModel.fragments);
    }
}
