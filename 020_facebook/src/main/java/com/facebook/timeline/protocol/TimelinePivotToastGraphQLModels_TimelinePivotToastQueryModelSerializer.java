/*
 * Writes a TimelinePivotToastQueryModel as JSON with one results key. serialize writes null for a
 * null model and otherwise puts braces around serializeFields. The static block registers an
 * instance with FbSerializerProvider at class initialization.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TimelinePivotToastGraphQLModels_TimelinePivotToastQueryModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel> {
    /**
     * For a non-null model, the output is an object whose only key is results.
     */
    @Override
    public void serialize(TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel model, JsonGenerator jsonGenerator, SerializerProvider jacksonSerializerProvider) throws IOException {
        // Writes no braces, so it can also fill an object that a caller has opened.
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "results", model.results);
    }

    static {
        // Happens once, when the class is first initialized.
        FbSerializerProvider.register(TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastQueryModelSerializer());
    }
}
