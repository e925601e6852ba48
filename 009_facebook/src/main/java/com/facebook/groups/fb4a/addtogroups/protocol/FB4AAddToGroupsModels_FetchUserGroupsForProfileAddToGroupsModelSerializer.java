/*
 * Writes the root response model as a JSON object with __type__, id and groups keys, the same keys
 * the matching deserializer reads. Loading the class registers one instance with the serializer
 * provider. serialize passes the model to writeModel, which emits JSON null for a null model and
 * otherwise wraps writeFields in an object.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModelSerializer extends JsonSerializer<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel> {
    static {
        FbSerializerProvider.register(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel.class, new FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModelSerializer());
    }

    public final void serialize(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel instance = model;
        writeModel(instance, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this step runs even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The type is read straight from the field, while id and groups go through getters; the
        // nested groups data is written through the serializer provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, "id", model.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "groups", model.getGroups());
    }
}
