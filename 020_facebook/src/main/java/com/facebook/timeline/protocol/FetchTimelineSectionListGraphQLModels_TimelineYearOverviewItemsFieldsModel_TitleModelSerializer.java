/*
 * Writes a title model as a JSON object holding its one key, "text", and registers an instance
 * with the serializer provider when the class initializes. serialize writes null for a null model
 * and otherwise puts braces around the output of serializeFields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel.TitleModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_TitleModelSerializer extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel> {

    static {
        FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_TitleModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Delegating here lets an enclosing serializer reuse serializeFields to write the "text"
        // pair into an object it has already opened.
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        {
            // The key must match "text" in the title deserializer's table for written output to
            // read back into the same field.
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", value.text);
        }
    }
}
