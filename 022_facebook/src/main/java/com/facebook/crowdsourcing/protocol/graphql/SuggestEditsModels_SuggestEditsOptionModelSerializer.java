/*
 * Writes SuggestEditsOptionModel as a JSON object with "option_type", "rendered_text" and
 * "option_value", in that order, and registers itself with FbSerializerProvider during class
 * initialization.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsOptionModel
 */
public class SuggestEditsModels_SuggestEditsOptionModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsOptionModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsOptionModel.class, new SuggestEditsModels_SuggestEditsOptionModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$SuggestEditsOptionModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so even a null write prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            // Null becomes JSON null with no object around it.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes the three pairs with no braces, so the caller must have an object open; serialize
     * wraps the call accordingly.
     */
    public static void serializeFields(SuggestEditsModels$SuggestEditsOptionModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "option_type", model.optionType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "rendered_text", model.renderedText);
        // Each key equals its entry in the deserializer's table, so written output can be read
        // back.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "option_value", model.optionValue);
    }
}
