/*
 * Writes a TimelinePageFirstSectionsConnectionFieldsModel as a JSON object whose single key is
 * "nodes", the key its deserializer maps. The static block registers one instance with
 * FbSerializerProvider.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionGraphQLModels_TimelinePageFirstSectionsConnectionFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel> {
    static {
        FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelinePageFirstSectionsConnectionFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // Prepared before the null check, so this also runs for null.
        AutoGenJsonHelper.prepareProvider(provider);
        // Null is written as JSON null, and no object is opened.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    /**
     * Writes the pair only, without braces; the nodes value is handed to
     * AutoGenJsonHelper.writeField as it stands.
     */
    public static void writeFields(FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.nodes);
    }
}
