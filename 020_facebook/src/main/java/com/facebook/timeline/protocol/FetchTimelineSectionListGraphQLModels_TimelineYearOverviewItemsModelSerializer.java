/*
 * Writes the items container model as a JSON object whose single key "items" carries the model's
 * items field, and registers an instance with the serializer provider when the class initializes.
 * serialize handles null and the braces, and serializeFields writes only the pair.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsModelSerializer extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel> {

    static {
        FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared on every call, including one for
        // a null model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Rendering of the items value is left to AutoGenJsonHelper.writeField, which receives the
     * field just as it is stored.
     */
    public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "items", value.items);
        }
    }
}
