/*
 * Writes a full contacts-sync model as a JSON object with "nodes" and "page_info" entries. It
 * registers with FbObjectMapper on class load, and serialize handles null and the braces around
 * writeFields.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_ContactsSyncFullModelSerializer extends JsonSerializer<ContactGraphQLModels$ContactsSyncFullModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$ContactsSyncFullModel.class, new ContactGraphQLModels_ContactsSyncFullModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$ContactsSyncFullModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as JSON null and writeFields is skipped.
        if (modelObject == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(ContactGraphQLModels$ContactsSyncFullModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Both values go to AutoGenJsonHelper.writeField as objects, and how nested content is
        // rendered is decided there. pageInfo is written under the snake_case key the deserializer
        // maps.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", modelObject.nodes);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", modelObject.pageInfo);
    }
}
