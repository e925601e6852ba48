/*
 * Turns a contact name model into a JSON object with "text" and "parts" entries, and registers
 * itself with FbObjectMapper when the class loads. serialize writes null for a null model, and
 * otherwise wraps writeFields in object braces.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_ContactNameModelSerializer extends JsonSerializer<ContactGraphQLModels$ContactNameModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$ContactNameModel.class, new ContactGraphQLModels_ContactNameModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$ContactNameModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null, not an empty object.
        if (modelObject == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(ContactGraphQLModels$ContactNameModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Both values are passed as objects, and how each is rendered is left to
        // AutoGenJsonHelper.writeField. The keys match those the deserializer accepts.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", modelObject.text);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "parts", modelObject.parts);
    }
}
