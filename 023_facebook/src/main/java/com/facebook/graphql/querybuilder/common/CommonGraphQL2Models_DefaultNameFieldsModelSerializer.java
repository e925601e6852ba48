/*
 * Serializes the name fields model as a JSON object. This serializer is registered with
 * FbObjectMapper when the class loads. A null model becomes JSON null. Otherwise serializeFields
 * writes the keys between writeStartObject and writeEndObject, and subclasses may override it.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class CommonGraphQL2Models_DefaultNameFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultNameFieldsModel> {
    static {
        FbObjectMapper.registerSerializer(CommonGraphQL2Models$DefaultNameFieldsModel.class, new CommonGraphQL2Models_DefaultNameFieldsModelSerializer());
    }

    @Override
    public void serialize(CommonGraphQL2Models$DefaultNameFieldsModel model, JsonGenerator outputStream, SerializerProvider provider) throws IOException {
        // Prepared before the null test, so it happens on every call.
        AutoGenJsonHelper.prepareProvider(provider);
        if (model == null) {
            outputStream.writeNull();
            return;
        }
        outputStream.writeStartObject();
        serializeFields(model, outputStream, provider);
        outputStream.writeEndObject();
    }

    /**
     * Key order is text, locale, parts, the same names the name fields deserializer maps.
     */
    protected void serializeFields(CommonGraphQL2Models$DefaultNameFieldsModel model, JsonGenerator outputStream, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(outputStream, provider, "text", model.text);
        AutoGenJsonHelper.writeField(outputStream, provider, "locale", model.locale);
        // parts is passed to writeField as is. How its contents are written is left to writeField
        // and the provider.
        AutoGenJsonHelper.writeField(outputStream, provider, "parts", model.parts);
    }
}
