/*
 * Writes the nested address model as a JSON object with one full_address member, and registers
 * this serializer with FbSerializerProvider at class initialization. serialize puts the braces and
 * null handling around serializeFields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_AddressModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel> {
    static {
        FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_AddressModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null address writes a JSON null and skips serializeFields entirely.
        if (value == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    /**
     * Emits only the full_address pair, so it can be reused inside an object a caller has opened.
     * The key matches the deserializer's map.
     */
    public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel objectToSerialize, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "full_address", objectToSerialize.fullAddress);
    }
}
