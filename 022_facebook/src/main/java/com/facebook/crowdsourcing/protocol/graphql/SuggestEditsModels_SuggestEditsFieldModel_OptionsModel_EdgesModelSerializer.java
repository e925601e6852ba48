/*
 * Writes EdgesModel as a JSON object with a single "node" key, and registers itself with
 * FbSerializerProvider during class initialization.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsFieldModel_Options_Edges
 */
public class SuggestEditsModels_SuggestEditsFieldModel_OptionsModel_EdgesModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel.class, new SuggestEditsModels_SuggestEditsFieldModel_OptionsModel_EdgesModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs even when the model is null, since it comes before the check.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            // Emits JSON null instead of an object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits only the "node" pair with no enclosing braces, so callers must open and close the
     * object themselves, as serialize does around this call.
     */
    public static void serializeFields(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The key must match the deserializer's "node" entry.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", model.node);
    }
}
