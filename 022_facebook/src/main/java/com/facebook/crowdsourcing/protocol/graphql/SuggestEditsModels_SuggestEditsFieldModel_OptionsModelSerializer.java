/*
 * Writes the nested OptionsModel as a JSON object holding just its "edges" value, and registers
 * itself with FbSerializerProvider when the class is initialized.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsFieldModel_Options
 */
public class SuggestEditsModels_SuggestEditsFieldModel_OptionsModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel.class, new SuggestEditsModels_SuggestEditsFieldModel_OptionsModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so this runs even for a null model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            // Null becomes JSON null, and no braces are written.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes no braces, so callers must have an object open; the key must stay "edges" to match
     * the deserializer's table.
     */
    public static void serializeFields(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", model.edges);
    }
}
