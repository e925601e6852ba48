/*
 * Writes a SuggestEditsModels$CrowdsourcedNameModel as a JSON object with a single text entry. The
 * static block registers a shared instance with FbSerializerProvider. serialize handles null and
 * the enclosing braces, while serializeFields writes the entry.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedNameModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedNameModel> {

    static {
        FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedNameModel.class, new SuggestEditsModels_CrowdsourcedNameModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$CrowdsourcedNameModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // For a null input a JSON null is written and nothing else, so no object is started.
        if (object == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes no braces, so it is only valid inside an object that the caller has opened; the
     * object must be non-null.
     */
    public static void serializeFields(SuggestEditsModels$CrowdsourcedNameModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", object.text);
    }
}
