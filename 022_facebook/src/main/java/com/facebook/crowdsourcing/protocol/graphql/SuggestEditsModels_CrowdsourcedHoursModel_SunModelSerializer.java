/*
 * Writes SuggestEditsModels$CrowdsourcedHoursModel$SunModel as a JSON object containing start and
 * end, and registers itself with FbSerializerProvider when loaded. serialize writes the braces,
 * and serializeFields writes only the two entries in between.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedHoursModel_SunModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedHoursModel$SunModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedHoursModel$SunModel.class, new SuggestEditsModels_CrowdsourcedHoursModel_SunModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$CrowdsourcedHoursModel$SunModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called ahead of the null check, so a null model is written as JSON null after the
        // provider is already prepared.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (object == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes no braces, so it suits a caller already inside an object. A null model is not
     * allowed, and start always precedes end.
     */
    public static void serializeFields(SuggestEditsModels$CrowdsourcedHoursModel$SunModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "start", Long.valueOf(object.start));

        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "end", Long.valueOf(object.end));
    }
}
