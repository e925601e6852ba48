/*
 * Writes the icon fields model as a JSON object. This serializer is registered with FbObjectMapper
 * when the class loads. serialize emits JSON null for a null model, and otherwise wraps the output
 * of serializeFields in object braces. A subclass can override serializeFields to change the body.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class CommonGraphQL2Models_DefaultIconFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultIconFieldsModel> {
    static {
        FbObjectMapper.registerSerializer(CommonGraphQL2Models$DefaultIconFieldsModel.class, new CommonGraphQL2Models_DefaultIconFieldsModelSerializer());
    }

    @Override
    public void serialize(CommonGraphQL2Models$DefaultIconFieldsModel model, JsonGenerator outputStream, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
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
     * Writes the keys in the order uri, width, height. These are the same keys the matching
     * deserializer's fieldMap reads.
     */
    protected void serializeFields(CommonGraphQL2Models$DefaultIconFieldsModel model, JsonGenerator outputStream, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(outputStream, provider, "uri", model.uri);
        // width and height are primitive ints, boxed here so that writeField takes them the same
        // way as the object-typed uri.
        AutoGenJsonHelper.writeField(outputStream, provider, "width", Integer.valueOf(model.width));
        AutoGenJsonHelper.writeField(outputStream, provider, "height", Integer.valueOf(model.height));
    }
}
