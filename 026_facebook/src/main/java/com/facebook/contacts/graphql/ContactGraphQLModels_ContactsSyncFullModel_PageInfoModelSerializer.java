/*
 * Writes the full-sync page-info model as a JSON object with "end_cursor", "has_next_page" and
 * "delta_cursor" entries, in that order. It registers with FbObjectMapper when the class loads.
 * serialize handles a null model and the braces, and writeFields adds the entries.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_ContactsSyncFullModel_PageInfoModelSerializer extends JsonSerializer<ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel.class, new ContactGraphQLModels_ContactsSyncFullModel_PageInfoModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepares the provider before the null check, so it runs on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (modelObject == null) {
            jsonGenerator.writeNull();
            return;
        }
        // writeFields writes entries only, so these two calls make them one JSON object.
        jsonGenerator.writeStartObject();
        writeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "end_cursor", modelObject.endCursor);
        // The boolean is boxed with Boolean.valueOf, while both cursors are passed as they are.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "has_next_page", Boolean.valueOf(modelObject.hasNextPage));
        // delta_cursor uses the same snake_case key the deserializer maps to deltaCursor.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "delta_cursor", modelObject.deltaCursor);
    }
}
