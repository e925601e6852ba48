/*
 * Writes a SuggestEditsModels$CrowdsourcedPhotoModel as a JSON object with a single photo entry.
 * The static block registers a shared instance with FbSerializerProvider. serialize supplies the
 * null handling and braces, and serializeFields supplies the entry.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedPhotoModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedPhotoModel> {

    static {
        FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedPhotoModel.class, new SuggestEditsModels_CrowdsourcedPhotoModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$CrowdsourcedPhotoModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This is called before the null check, so the provider is prepared on every call, even
        // for null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (object == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * The photo value is passed whole to writeField under the key photo; no braces are written
     * here, and a null object throws.
     */
    public static void serializeFields(SuggestEditsModels$CrowdsourcedPhotoModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photo", object.photo);
    }
}
