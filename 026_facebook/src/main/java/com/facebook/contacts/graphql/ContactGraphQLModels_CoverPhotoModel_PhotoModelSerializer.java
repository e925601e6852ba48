/*
 * Writes a ContactGraphQLModels$CoverPhotoModel$PhotoModel as a JSON object holding "image_midres"
 * then "image_lowres", the keys its deserializer maps. It registers with FbObjectMapper when the
 * class initializes.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_CoverPhotoModel_PhotoModelSerializer extends JsonSerializer<ContactGraphQLModels$CoverPhotoModel$PhotoModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$CoverPhotoModel$PhotoModel.class, new ContactGraphQLModels_CoverPhotoModel_PhotoModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$CoverPhotoModel$PhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this happens on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The braces are written here rather than in serializeFields, so an overriding
        // serializeFields changes only the entries.
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(ContactGraphQLModels$CoverPhotoModel$PhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Model values are passed as they are; AutoGenJsonHelper.writeField decides how each is
        // rendered.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_midres", model.imageMidres);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_lowres", model.imageLowres);
    }
}
