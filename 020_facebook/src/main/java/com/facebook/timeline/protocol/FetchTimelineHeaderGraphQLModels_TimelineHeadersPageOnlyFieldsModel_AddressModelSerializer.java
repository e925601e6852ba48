package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes an AddressModel as JSON with the one key the address deserializer reads.
 */
public class FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_AddressModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels.TimelineHeadersPageOnlyFieldsModel.AddressModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchTimelineHeaderGraphQLModels.TimelineHeadersPageOnlyFieldsModel.AddressModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_AddressModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineHeaderGraphQLModels.TimelineHeadersPageOnlyFieldsModel.AddressModel value, JsonGenerator jg, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.initProvider(serializerProvider);
        if (value == null) {
            jg.h();
        }
        jg.f();
        serializeFields(value, jg, serializerProvider);
        jg.g();
    }

    public static void serializeFields(FetchTimelineHeaderGraphQLModels.TimelineHeadersPageOnlyFieldsModel.AddressModel objectToSerialize, JsonGenerator jsonGenerator, SerializerProvider provider) {
        // The key must stay identical to the deserializer's "full_address" entry, or the value is
        // lost on read.
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "full_address", objectToSerialize.fullAddress);
    }
}
