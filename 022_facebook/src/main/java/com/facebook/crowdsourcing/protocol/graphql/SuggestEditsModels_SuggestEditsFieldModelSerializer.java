/*
 * Writes SuggestEditsModels$SuggestEditsFieldModel as a JSON object, using the same eleven key
 * names the matching deserializer reads. The static block registers an instance with
 * FbSerializerProvider. serialize handles null and the enclosing braces, and serializeFields
 * writes one key per model field through AutoGenJsonHelper.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsFieldModel
 */
public class SuggestEditsModels_SuggestEditsFieldModelSerializer extends JsonSerializer<SuggestEditsModels$SuggestEditsFieldModel> {
    static {
        FbSerializerProvider.register(SuggestEditsModels$SuggestEditsFieldModel.class, new SuggestEditsModels_SuggestEditsFieldModelSerializer());
    }

    @Override
    public void serialize(SuggestEditsModels$SuggestEditsFieldModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            // A null model becomes a JSON null rather than an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only key-value pairs and no braces, so the caller must already have started an
     * object; this is also how these keys can be added to an object a caller has opened.
     */
    public static void serializeFields(SuggestEditsModels$SuggestEditsFieldModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Keys are written in this fixed order, and each name must match its key in the
        // deserializer's table, such as "crowdsourced_field" in both, for the data to read back.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "field_type", model.fieldType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "add_text", model.addText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "placeholder_text", model.placeholderText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "add_street_text", model.addStreetText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "add_city_text", model.addCityText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "add_zip_text", model.addZipText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "street_placeholder_text", model.streetPlaceholderText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "city_placeholder_text", model.cityPlaceholderText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "zip_placeholder_text", model.zipPlaceholderText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "crowdsourced_field", model.crowdsourcedField);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "options", model.options);
    }
}
