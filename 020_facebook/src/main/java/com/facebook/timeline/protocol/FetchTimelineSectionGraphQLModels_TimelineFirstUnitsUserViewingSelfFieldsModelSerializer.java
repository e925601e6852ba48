/*
 * Writes a TimelineFirstUnitsUserViewingSelfFieldsModel as a JSON object, using the same two keys
 * the matching deserializer reads. The static block registers one instance with
 * FbSerializerProvider. serialize opens and closes the object and delegates the body to
 * writeFields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel> {
    static {
        FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // prepareProvider runs before the null check, so it is called even when the value is null.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model becomes JSON null rather than an empty object.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    /**
     * writeFields emits only key/value pairs, with no braces, so a caller can use it inside an
     * object it has already started. Keys come out in the order written below.
     */
    public static void writeFields(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "friending_possibilities", value.friendingPossibilities);
        AutoGenJsonHelper.writeField(jgen, provider, "actor", value.actor);
    }
}
