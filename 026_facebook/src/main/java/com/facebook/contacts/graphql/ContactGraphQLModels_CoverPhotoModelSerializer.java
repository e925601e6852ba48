/*
 * Writes a cover photo model as a JSON object with "focus" and "photo" entries, and registers
 * itself with FbObjectMapper when the class loads. serialize writes null for a null model and
 * otherwise wraps writeFields in object braces.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_CoverPhotoModelSerializer extends JsonSerializer<ContactGraphQLModels$CoverPhotoModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$CoverPhotoModel.class, new ContactGraphQLModels_CoverPhotoModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$CoverPhotoModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null input gives a JSON null, not an empty object.
        if (modelObject == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(ContactGraphQLModels$CoverPhotoModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Both values go to AutoGenJsonHelper.writeField as objects, under the keys the
        // deserializer maps, with focus written before photo.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "focus", modelObject.focus);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photo", modelObject.photo);
    }
}
