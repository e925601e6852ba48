/*
 * Writes the name part fields model as a JSON object. This serializer is registered with
 * FbObjectMapper when the class loads. serialize writes null for a null model. Otherwise it opens
 * an object, lets serializeFields write the keys, and closes it.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class CommonGraphQL2Models_DefaultNamePartFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultNamePartFieldsModel> {
    static {
        FbObjectMapper.registerSerializer(CommonGraphQL2Models$DefaultNamePartFieldsModel.class, new CommonGraphQL2Models_DefaultNamePartFieldsModelSerializer());
    }

    @Override
    public void serialize(CommonGraphQL2Models$DefaultNamePartFieldsModel model, JsonGenerator outputStream, SerializerProvider provider) throws IOException {
        // Called before the null check, so a null model still prepares the provider.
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
     * Writes part, offset and length in that order, the same keys the name part deserializer
     * reads.
     */
    protected void serializeFields(CommonGraphQL2Models$DefaultNamePartFieldsModel model, JsonGenerator outputStream, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(outputStream, provider, "part", model.part);
        // offset and length are primitive ints, boxed so writeField can take them like the
        // object-typed part.
        AutoGenJsonHelper.writeField(outputStream, provider, "offset", Integer.valueOf(model.offset));
        AutoGenJsonHelper.writeField(outputStream, provider, "length", Integer.valueOf(model.length));
    }
}
