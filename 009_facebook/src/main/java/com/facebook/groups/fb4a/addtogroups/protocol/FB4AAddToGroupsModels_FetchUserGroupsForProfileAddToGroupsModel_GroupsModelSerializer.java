/*
 * Writes the groups connection model as a JSON object with edges and page_info keys, matching the
 * keys the deserializer reads. The static initializer registers an instance with the serializer
 * provider. serialize delegates to writeModel, which writes JSON null for a null model and
 * otherwise opens an object, lets writeFields fill it and closes it.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModelSerializer extends JsonSerializer<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel> {
    static {
        FbSerializerProvider.register(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel.class, new FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModelSerializer());
    }

    public final void serialize(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel instance = model;
        writeModel(instance, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This call runs before the null check, so it happens for null models too.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Both values are passed with the serializer provider, through which nested models such as
        // the edge model reach their registered serializers.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", model.getEdges());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", model.getPageInfo());
    }
}
