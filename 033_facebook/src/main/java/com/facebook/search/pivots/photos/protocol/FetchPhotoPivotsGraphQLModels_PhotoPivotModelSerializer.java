/*
 * Writes a PhotoPivotModel as a JSON object with the keys "query_function", "query_title" and
 * "results". Loading the class registers one instance with FbSerializerProvider. serialize handles
 * null and the surrounding braces, then hands the members to serializeFields. Each member value
 * goes to AutoGenJsonHelper.writeField along with the provider and is not formatted here.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModelSerializer extends JsonSerializer<FetchPhotoPivotsGraphQLModels$PhotoPivotModel> {
    static {
        // Runs once, when the class is initialized, so the registration exists only after this
        // class has been loaded.
        FbSerializerProvider.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModelSerializer());
    }

    @Override
    public void serialize(FetchPhotoPivotsGraphQLModels$PhotoPivotModel photoPivotModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes the JSON literal null, not an empty object.
        if (photoPivotModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(photoPivotModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes keys only, without braces, so a caller that has already opened an object can add
     * these three keys to it in this fixed order.
     */
    public static void serializeFields(FetchPhotoPivotsGraphQLModels$PhotoPivotModel photoPivotModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "query_function", photoPivotModel.queryFunction);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "query_title", photoPivotModel.queryTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "results", photoPivotModel.results);
    }
}
