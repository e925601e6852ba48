/*
 * Writes a ContactGraphQLModels$FetchContactsDeltaQueryModel as a JSON object whose one entry is
 * "messenger_contacts". It registers with FbObjectMapper during class initialization.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_FetchContactsDeltaQueryModelSerializer extends JsonSerializer<ContactGraphQLModels$FetchContactsDeltaQueryModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$FetchContactsDeltaQueryModel.class, new ContactGraphQLModels_FetchContactsDeltaQueryModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$FetchContactsDeltaQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This is called before the null test, so even a null model prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        // Opening and closing the object around serializeFields keeps the braces balanced whatever
        // it writes, unless it throws.
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(ContactGraphQLModels$FetchContactsDeltaQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The single entry uses the same key as the deserializer's jsonFieldMap.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "messenger_contacts", model.messengerContacts);
    }
}
