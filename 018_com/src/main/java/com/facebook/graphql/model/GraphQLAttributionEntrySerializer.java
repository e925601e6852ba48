/*
 * Writes a GraphQLAttributionEntry to JSON as an object with two keys: attribution, then source. A
 * static block registers the serializer with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAttributionEntrySerializer extends JsonSerializer<GraphQLAttributionEntry> {

    static {
        FbSerializerProvider.register(GraphQLAttributionEntry.class, new GraphQLAttributionEntrySerializer());
    }

    @Override
    public void serialize(GraphQLAttributionEntry value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null entry becomes a JSON null, so no empty object is emitted.
        if (value == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    /**
     * Emits only the fields, with no braces, so a caller can embed them in an object it has
     * already opened.
     */
    public static void serializeFields(GraphQLAttributionEntry value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "attribution", value.getAttribution());
        AutoGenJsonHelper.writeField(jg, serializerProvider, "source", value.getSource());
    }
}
