/*
 * Writes a ContactGraphQLModels$FetchContactByProfileIdQueryModel as a JSON object with "__type__"
 * then "messenger_contact", matching its deserializer's keys. It registers with FbObjectMapper
 * during class initialization.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_FetchContactByProfileIdQueryModelSerializer extends JsonSerializer<ContactGraphQLModels$FetchContactByProfileIdQueryModel> {
    static {
        // Registration happens only once this class is initialized, so the class must be loaded
        // before the mapper can use it.
        FbObjectMapper.registerSerializer(ContactGraphQLModels$FetchContactByProfileIdQueryModel.class, new ContactGraphQLModels_FetchContactByProfileIdQueryModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$FetchContactByProfileIdQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null becomes a JSON null and serializeFields is skipped, so serializeFields never sees a
        // null model.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(ContactGraphQLModels$FetchContactByProfileIdQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Entries are written in this fixed order, with the type key first.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "messenger_contact", model.messengerContact);
    }
}
