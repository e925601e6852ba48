/*
 * Writes the nested page-visits model as a JSON object with one count member, and registers this
 * serializer with FbSerializerProvider at class initialization. serialize wraps serializeFields
 * with null handling and the object braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PageVisitsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel> {
    static {
        FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PageVisitsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model produces a JSON null, and serializeFields is not reached.
        if (value == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    /**
     * Writes the count pair without braces, using the same key that the deserializer maps.
     */
    public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel objectToSerialize, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        // The int count is boxed before writing, so a value such as 7 reaches writeField as
        // Integer 7.
        AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", Integer.valueOf(objectToSerialize.count));
    }
}
