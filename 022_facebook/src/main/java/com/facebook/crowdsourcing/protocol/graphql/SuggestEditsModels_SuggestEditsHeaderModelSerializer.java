/*
 * Writes SuggestEditsHeaderModel as a JSON object with "name" then "photo", and registers itself
 * with FbSerializerProvider during class initialization.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsHeaderModel
 */
public class SuggestEditsModels_SuggestEditsHeaderModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsHeaderModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsHeaderModel.class, new SuggestEditsModels_SuggestEditsHeaderModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$SuggestEditsHeaderModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Precedes the null check, so it runs on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            // A null header is written as JSON null.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Adds the two pairs in this order without braces, so it may only be called while an object is
     * open, as serialize arranges.
     */
    public static void serializeFields(SuggestEditsModels$SuggestEditsHeaderModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Keys match the deserializer's table, so output reads back into the same fields.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.name);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photo", model.photo);
    }
}
