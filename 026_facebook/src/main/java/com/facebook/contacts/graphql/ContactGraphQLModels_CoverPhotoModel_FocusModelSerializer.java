/*
 * Writes a ContactGraphQLModels$CoverPhotoModel$FocusModel as a JSON object with the keys "x" then
 * "y", the same keys its deserializer reads. It registers itself with FbObjectMapper when the
 * class initializes.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_CoverPhotoModel_FocusModelSerializer extends JsonSerializer<ContactGraphQLModels$CoverPhotoModel$FocusModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$CoverPhotoModel$FocusModel.class, new ContactGraphQLModels_CoverPhotoModel_FocusModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$CoverPhotoModel$FocusModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This runs before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            // A null model becomes a JSON null with no enclosing braces.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the entries, so it must run between writeStartObject and writeEndObject; each
     * value is boxed with Double.valueOf first.
     */
    protected void serializeFields(ContactGraphQLModels$CoverPhotoModel$FocusModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "x", Double.valueOf(model.x));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "y", Double.valueOf(model.y));
    }
}
