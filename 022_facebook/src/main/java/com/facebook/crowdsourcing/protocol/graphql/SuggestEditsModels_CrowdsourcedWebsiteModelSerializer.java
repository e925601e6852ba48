/*
 * Writes a SuggestEditsModels$CrowdsourcedWebsiteModel as a JSON object with a single text entry.
 * The static block registers a shared instance with FbSerializerProvider. serialize adds the null
 * handling and braces around serializeFields.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedWebsiteModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedWebsiteModel> {

    static {
        FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedWebsiteModel.class, new SuggestEditsModels_CrowdsourcedWebsiteModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$CrowdsourcedWebsiteModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model produces a JSON null, and the method returns before any object is started.
        if (object == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the text entry without braces, for reuse inside an object the caller has opened;
     * a null object throws.
     */
    public static void serializeFields(SuggestEditsModels$CrowdsourcedWebsiteModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", object.text);
    }
}
