/*
 * Writes a birthdate model as a JSON object with integer "day" and "month" entries. Loading the
 * class registers an instance with FbObjectMapper. serialize handles null and the object braces,
 * and leaves the entries to writeFields.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_ContactModel_RepresentedProfileModel_BirthdateModelSerializer extends JsonSerializer<ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel.class, new ContactGraphQLModels_ContactModel_RepresentedProfileModel_BirthdateModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (modelObject == null) {
            jsonGenerator.writeNull();
            return;
        }
        // writeFields adds entries only, so the start and end calls here must stay paired around
        // it.
        jsonGenerator.writeStartObject();
        writeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The primitive ints are boxed with Integer.valueOf. The key names match those in the
        // deserializer's jsonFieldMap.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "day", Integer.valueOf(modelObject.day));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "month", Integer.valueOf(modelObject.month));
    }
}
