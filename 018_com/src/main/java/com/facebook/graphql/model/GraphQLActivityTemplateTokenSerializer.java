/*
 * Jackson serializer for the activity template token, registered with the provider on class load;
 * serialize emits null for a null value, otherwise an object whose members come from writeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLActivityTemplateTokenSerializer extends JsonSerializer<GraphQLActivityTemplateToken> {
    static {
        FbSerializerProvider.register(GraphQLActivityTemplateToken.class, new GraphQLActivityTemplateTokenSerializer());
    }

    @Override
    public void serialize(GraphQLActivityTemplateToken value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs first, so the provider is prepared even when the value is null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(GraphQLActivityTemplateToken value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The int position is boxed to Integer because writeField takes an object; the keys match
        // the deserializer's map, so the output reads back into the same fields.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "token_position", Integer.valueOf(value.getTokenPosition()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "token_type", value.getTokenType());
    }
}
