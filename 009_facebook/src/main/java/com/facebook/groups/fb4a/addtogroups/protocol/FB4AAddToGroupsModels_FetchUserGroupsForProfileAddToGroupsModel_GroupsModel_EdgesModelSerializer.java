/*
 * Writes a groups edge model as a JSON object whose only key is node, the key the edge
 * deserializer reads back. Loading the class registers an instance with the serializer provider.
 * serialize forwards to writeModel, which writes JSON null when the model is null and otherwise
 * wraps writeFields between the object's start and end.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_EdgesModelSerializer extends JsonSerializer<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel> {
    static {
        FbSerializerProvider.register(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel.class, new FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_EdgesModelSerializer());
    }

    public final void serialize(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel instance = model;
        writeModel(instance, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs ahead of the null check, so even a null edge prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The group node goes through the provider, which picks the serializer for its model type;
        // a null node is passed on as it is.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", model.getNode());
    }
}
