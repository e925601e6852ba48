/*
 * Writes a TimelinePivotToastIdsResultsModel as a JSON object with nodes and page_info. serialize
 * writes null for a null model and otherwise surrounds serializeFields with start-object and
 * end-object calls. The static block registers an instance with FbSerializerProvider at class
 * initialization.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TimelinePivotToastGraphQLModels_TimelinePivotToastIdsResultsModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel> {
    /**
     * writeEndObject must come after serializeFields so that the object closes after both pairs.
     */
    @Override
    public void serialize(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepares the provider before any null test.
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
     * Writes nodes before page_info and opens no object itself. The JSON key page_info takes its
     * value from the field pageInfo.
     */
    public static void serializeFields(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel model, JsonGenerator jsonGenerator, SerializerProvider jacksonSerializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "nodes", model.nodes);
        AutoGenJsonHelper.writeField(jsonGenerator, jacksonSerializerProvider, "page_info", model.pageInfo);
    }

    static {
        FbSerializerProvider.register(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastIdsResultsModelSerializer());
    }
}
