/*
 * Writes a SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel as a JSON object holding only src.
 * A shared instance is registered with FbSerializerProvider from the static block. serialize wraps
 * the static serializeFields in start and end markers.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedPhotoModel_PhotoModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel> {

    static {
        FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel.class, new SuggestEditsModels_CrowdsourcedPhotoModel_PhotoModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null is written as a JSON null rather than as an object, so the caller still gets one
        // valid value.
        if (object == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes the src entry without braces so a parent serializer can place it in its own open
     * object; the object must not be null.
     */
    public static void serializeFields(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "src", object.src);
    }
}
