/*
 * Writes OptionValueModel as a JSON object with a single "user_values" key, and registers itself
 * with FbSerializerProvider during class initialization.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsOptionModel_OptionValue
 */
public class SuggestEditsModels_SuggestEditsOptionModel_OptionValueModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel.class, new SuggestEditsModels_SuggestEditsOptionModel_OptionValueModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Comes before the null check, so it runs on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            // A null value is written as JSON null.
            jsonGenerator.writeNull();
            return;
        }
        // The start and end calls must bracket serializeFields so the generator's object stays
        // balanced.
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes no braces, so it must be called inside an open object, as serialize does; the key
     * matches the deserializer's "user_values" entry.
     */
    public static void serializeFields(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "user_values", model.userValues);
    }
}
