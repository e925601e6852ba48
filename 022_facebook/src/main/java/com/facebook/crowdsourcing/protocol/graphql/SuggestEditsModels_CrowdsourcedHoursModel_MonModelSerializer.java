package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class SuggestEditsModels_CrowdsourcedHoursModel_MonModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedHoursModel$MonModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedHoursModel$MonModel.class, new SuggestEditsModels_CrowdsourcedHoursModel_MonModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$CrowdsourcedHoursModel$MonModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.initProvider(serializerProvider);
        if (object == null) {
            // Returning here means serializeFields is never called with null.
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        serializeFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Writes only the two fields, start then end, and leaves the surrounding calls to serialize.
     * object must be non-null.
     */
    public static void serializeFields(SuggestEditsModels$CrowdsourcedHoursModel$MonModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "start", Long.valueOf(object.start));

        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "end", Long.valueOf(object.end));
    }
}
