/*
 * Writes a contacts page-info model as a JSON object, using the same snake_case keys its
 * deserializer reads. The class registers with FbObjectMapper on load, and serialize wraps
 * writeFields in object braces or writes null.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_ContactsPageInfoModelSerializer extends JsonSerializer<ContactGraphQLModels$ContactsPageInfoModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$ContactsPageInfoModel.class, new ContactGraphQLModels_ContactsPageInfoModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$ContactsPageInfoModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called first, so it also runs when the model is null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (modelObject == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(ContactGraphQLModels$ContactsPageInfoModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Writes endCursor under "end_cursor", keeping the snake_case name the deserializer
        // expects.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "end_cursor", modelObject.endCursor);
        // The primitive boolean is boxed with Boolean.valueOf before being written as
        // "has_next_page".
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "has_next_page", Boolean.valueOf(modelObject.hasNextPage));
    }
}
