/*
 * Writes a name part model as a JSON object with "offset", "length" and "part" entries,
 * registering itself with FbObjectMapper on class load. serialize deals with null and the braces,
 * and writeFields emits the entries in that fixed order.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_ContactNameModel_PartsModelSerializer extends JsonSerializer<ContactGraphQLModels$ContactNameModel$PartsModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$ContactNameModel$PartsModel.class, new ContactGraphQLModels_ContactNameModel_PartsModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$ContactNameModel$PartsModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before anything is written, including the null case.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (modelObject == null) {
            jsonGenerator.writeNull();
            return;
        }
        // Entries from writeFields must sit between these start and end calls to form one object.
        jsonGenerator.writeStartObject();
        writeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(ContactGraphQLModels$ContactNameModel$PartsModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // offset and length are ints boxed with Integer.valueOf, and part is passed as is. All
        // three keys match the deserializer's map.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "offset", Integer.valueOf(modelObject.offset));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "length", Integer.valueOf(modelObject.length));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "part", modelObject.part);
    }
}
