/*
 * Writes a TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel as a JSON object holding one
 * "actor" entry, matching the key its deserializer reads. The static block registers an instance
 * with FbSerializerProvider, and serialize wraps writeFields in object braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel> {
    static {
        FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // Provider preparation precedes the null check, so it also runs for null values.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model yields the JSON literal null.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    /**
     * No braces are written here, so the single pair can be appended inside an object a caller has
     * already opened.
     */
    public static void writeFields(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "actor", value.actor);
    }
}
