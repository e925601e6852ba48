/*
 * Writes an items-fields model as a JSON object with the keys url, icon, title and node, and
 * registers one instance with the serializer provider when the class initializes. serialize
 * handles the null case and the object braces, then hands off to serializeFields, which emits only
 * the four key/value pairs in that fixed order.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel> {

    static {
        FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so the provider is prepared even when only null is
        // written.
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
     * Writes the pairs without braces, so the caller must already have opened an object; value
     * must be non-null because every field is read directly.
     */
    public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.url);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon", value.icon);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", value.title);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", value.node);
        }
    }
}
