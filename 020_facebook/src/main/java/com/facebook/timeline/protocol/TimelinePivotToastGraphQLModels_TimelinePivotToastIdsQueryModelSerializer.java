/*
 * Writes a TimelinePivotToastIdsQueryModel as JSON with a single results key. serialize emits null
 * for a null model and otherwise wraps serializeFields in object braces. The static block
 * registers an instance with FbSerializerProvider once the class is initialized.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TimelinePivotToastGraphQLModels_TimelinePivotToastIdsQueryModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel> {
    @Override
    public void serialize(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called ahead of the null check, so even a null model triggers it.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Public and writes no braces, so a caller that has already opened an object can write the
     * results pair into it.
     */
    public static void serializeFields(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel model, JsonGenerator jsonGenerator, SerializerProvider jacksonSerializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "results", model.results);
    }

    static {
        FbSerializerProvider.register(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastIdsQueryModelSerializer());
    }
}
