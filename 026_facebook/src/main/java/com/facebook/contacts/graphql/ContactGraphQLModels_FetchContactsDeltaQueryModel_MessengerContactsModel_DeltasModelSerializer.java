/*
 * Writes a ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel as
 * a JSON object with "nodes" then "page_info", the keys its deserializer reads. It registers with
 * FbObjectMapper during class initialization.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModel_DeltasModelSerializer extends JsonSerializer<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel> {
    static {
        // Runs once, when the class is first initialized, and registers the one instance created
        // here.
        FbObjectMapper.registerSerializer(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel.class, new ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModel_DeltasModelSerializer());
    }

    @Override
    public void serialize(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model yields JSON null, and serializeFields is never reached.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Values go to AutoGenJsonHelper.writeField unchanged and in this order, nodes before
        // page_info.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", model.pageInfo);
    }
}
