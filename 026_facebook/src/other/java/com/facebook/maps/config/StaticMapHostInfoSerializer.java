/*
 * Writes StaticMapHostInfo as a JSON object with "host_name" and "expiration_time", the same names
 * the deserializer reads, so stored values round-trip. The static block registers this serializer
 * with FbObjectMapper when the class loads.
 */
package com.facebook.maps.config;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StaticMapHostInfoSerializer extends JsonSerializer<StaticMapHostInfo> {
    static {
        FbObjectMapper.registerSerializer(StaticMapHostInfo.class, new StaticMapHostInfoSerializer());
    }

    @Override
    public void serialize(StaticMapHostInfo value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null value becomes JSON null rather than an empty object.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        writeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    protected void writeFields(StaticMapHostInfo value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, provider, "host_name", value.hostName);
        // The expiry is boxed and written as a number.
        AutoGenJsonHelper.writeField(jgen, provider, "expiration_time", Long.valueOf(value.expirationTime));
    }
}
