package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsModelSerializer extends JsonSerializer<FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsModel> {

    static {
        // Available to the provider only after this class has been initialised.
        FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Applies to null values as well, since it precedes the null test.
        AutoGenJsonHelper.checkProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.h();
            return;
        }
        // serializeFields writes only the field, so these surrounding calls must stay.
        jsonGenerator.f();
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    public static void serializeFields(FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        {
            // The key must equal the deserializer's "items" entry.
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "items", value.items);
        }
    }
}
