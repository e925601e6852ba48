/*
 * Writes the sections model as JSON under the key "crowdsourcing_suggest_edits_cards", which
 * matches the key its deserializer maps. Loading the class registers one instance with
 * FbSerializerProvider under the model class.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_SuggestEditsSectionsModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsSectionsModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsSectionsModel.class, new SuggestEditsModels_SuggestEditsSectionsModelSerializer());
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(SuggestEditsModels$SuggestEditsSectionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null instead of an empty object, and writeFields is skipped.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(SuggestEditsModels$SuggestEditsSectionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Emits one key and its value only; serialize supplies the surrounding braces.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "crowdsourcing_suggest_edits_cards", model.crowdsourcingSuggestEditsCards);
    }
}
