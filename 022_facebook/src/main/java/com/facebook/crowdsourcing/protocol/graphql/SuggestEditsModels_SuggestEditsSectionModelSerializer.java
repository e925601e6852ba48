/*
 * Writes a SuggestEditsSectionModel as a JSON object with "title" followed by "field_sections",
 * and registers an instance with FbSerializerProvider at class initialization. serialize writes
 * null for a null model; otherwise writeFields fills the object between its braces.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_SuggestEditsSectionModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsSectionModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsSectionModel.class, new SuggestEditsModels_SuggestEditsSectionModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(SuggestEditsModels$SuggestEditsSectionModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs ahead of the null check, so null input still prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes no braces and reads the model's fields directly, so the caller must open an object
     * and pass a non-null model.
     */
    public static void writeFields(SuggestEditsModels$SuggestEditsSectionModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", model.title);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "field_sections", model.fieldSections);
    }
}
