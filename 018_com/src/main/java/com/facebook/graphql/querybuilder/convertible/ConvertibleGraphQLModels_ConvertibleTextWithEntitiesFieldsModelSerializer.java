/*
 * Emits TextWithEntitiesFieldsModel as JSON. The static block registers a shared serializer,
 * serialize writes null or a wrapping object, and serializeFields writes the text entry.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleTextWithEntitiesFieldsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel> {
    static {
        // Runs once at class load and hands the provider one instance to reuse.
        FbSerializerProvider.register(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleTextWithEntitiesFieldsModelSerializer());
    }

    @Override
    public void serialize(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null input produces JSON null and returns before any field is read.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        ConvertibleGraphQLModels_ConvertibleTextWithEntitiesFieldsModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes the text entry without braces, so it needs an open object and a non-null model.
     */
    public static void serializeFields(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // text is passed as is, with no boxing, unlike the int counts elsewhere.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", model.text);
    }
}
