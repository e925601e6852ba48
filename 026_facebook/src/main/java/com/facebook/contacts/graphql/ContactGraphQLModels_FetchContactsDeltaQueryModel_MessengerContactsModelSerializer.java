/*
 * Writes a ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel as a JSON
 * object with the single key "deltas". It registers with FbObjectMapper during class
 * initialization.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModelSerializer extends JsonSerializer<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel> {
    static {
        FbObjectMapper.registerSerializer(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel.class, new ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This runs first on every call, including the null case.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            // Returns early, so no object braces are written for null.
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Because this method is protected and writes no braces, a subclass can add or change entries
     * while serialize still wraps them in one object.
     */
    protected void serializeFields(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "deltas", model.deltas);
    }
}
