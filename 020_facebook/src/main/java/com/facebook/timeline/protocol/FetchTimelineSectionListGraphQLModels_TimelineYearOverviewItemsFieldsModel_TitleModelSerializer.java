package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel.TitleModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_TitleModelSerializer extends JsonSerializer<FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel.TitleModel> {

    static {
        // Runs on class load, which must happen before the provider can serialize TitleModel.
        FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel.TitleModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_TitleModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel.TitleModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Checked before the null test, so it covers null values too.
        AutoGenJsonHelper.checkProvider(serializerProvider);
        // Null skips the object and its field entirely.
        if (value == null) {
            jsonGenerator.h();
            return;
        }
        // Keep these calls paired around serializeFields, which writes fields only.
        jsonGenerator.f();
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    public static void serializeFields(FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel.TitleModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        {
            // The key must match the deserializer's "text" entry for round trips.
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", value.text);
        }
    }
}
