/*
 * Writes a SuggestEditsModels$CrowdsourcedPhoneModel as a JSON object that contains only its text
 * value. A shared instance is registered with FbSerializerProvider in the static block. serialize
 * writes the braces around what serializeFields emits.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedPhoneModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedPhoneModel> {

    static {
        FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedPhoneModel.class, new SuggestEditsModels_CrowdsourcedPhoneModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$CrowdsourcedPhoneModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null, which keeps the output valid without an empty object.
        if (object == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits just the text entry and no braces, for use inside an object the caller has opened; a
     * null object throws.
     */
    public static void serializeFields(SuggestEditsModels$CrowdsourcedPhoneModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", object.text);
    }
}
