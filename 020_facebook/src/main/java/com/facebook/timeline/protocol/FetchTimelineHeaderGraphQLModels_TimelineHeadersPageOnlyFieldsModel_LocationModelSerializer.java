/*
 * Writes the nested location model as a JSON object holding one timezone member, and registers
 * itself with FbSerializerProvider at class initialization. serialize handles null and the braces,
 * and serializeFields writes the single pair.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_LocationModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel> {
    static {
        FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_LocationModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null location yields a JSON null instead of an empty object.
        if (value == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    /**
     * Writes the timezone pair without braces, so the enclosing writer controls the object
     * boundaries; the key matches the deserializer's map.
     */
    public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel objectToSerialize, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "timezone", objectToSerialize.timezone);
    }
}
