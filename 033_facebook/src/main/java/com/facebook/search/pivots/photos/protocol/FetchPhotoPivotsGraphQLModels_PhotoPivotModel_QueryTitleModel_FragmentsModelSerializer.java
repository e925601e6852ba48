/*
 * Writes a FragmentsModel as a JSON object with "text" and "grammar_type". The static block
 * registers an instance with FbSerializerProvider when the class loads. serialize decides between
 * null and an object, and serializeFields emits the two members through
 * AutoGenJsonHelper.writeField.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModel_FragmentsModelSerializer extends JsonSerializer<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel> {
    static {
        // Executes once, at class initialization.
        FbSerializerProvider.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModel_FragmentsModelSerializer());
    }

    @Override
    public void serialize(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel fragmentsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Done first, before the null case returns.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null yields the JSON literal null instead of "{}".
        if (fragmentsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Between the braces, so the fields land inside this object.
        serializeFields(fragmentsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * The Java field grammarType is written under "grammar_type", the key the deserializer's table
     * expects. No braces are written, so the fields can be embedded in an object opened elsewhere.
     */
    public static void serializeFields(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel fragmentsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", fragmentsModel.text);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "grammar_type", fragmentsModel.grammarType);
    }
}
