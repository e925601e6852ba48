/*
 * Registers itself with FbObjectMapper when loaded and writes a GraphQLEducationExperience as a
 * JSON object with six keys read straight from the instance's fields. These are the same keys the
 * matching deserializer maps back.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLEducationExperienceSerializer extends JsonSerializer<GraphQLEducationExperience> {
    static {
        FbObjectMapper.registerSerializer(GraphQLEducationExperience.class, new GraphQLEducationExperienceSerializer());
    }

    @Override
    public void serialize(GraphQLEducationExperience value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // Null becomes JSON null; the provider has already been prepared.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        serializeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    protected void serializeFields(GraphQLEducationExperience instance, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "id", instance.id);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "message", instance.message);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "owner", instance.owner);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "school", instance.school);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "time_range", instance.timeRange);
        // The JSON key "url" is written from urlString, mirroring the deserializer's mapping;
        // changing either side alone would break reading back what was written.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "url", instance.urlString);
    }
}
