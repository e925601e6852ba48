/*
 * Writes a TimelinePageFieldsModel as a JSON object with timeline_units, id and label, the keys
 * its deserializer maps. The static block registers the serializer with FbSerializerProvider.
 * serialize handles null and the braces and hands the body to writeFields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelinePageFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel> {
    static {
        FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelinePageFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // Runs even for a null value, since it precedes the check.
        AutoGenJsonHelper.prepareProvider(provider);
        // Null becomes JSON null, not an empty object.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    /**
     * Emits pairs only, so a caller with an open object can reuse it. The order is timeline_units,
     * id, label.
     */
    public static void writeFields(FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "timeline_units", value.timelineUnits);
        AutoGenJsonHelper.writeField(jgen, provider, "id", value.id);
        AutoGenJsonHelper.writeField(jgen, provider, "label", value.label);
    }
}
