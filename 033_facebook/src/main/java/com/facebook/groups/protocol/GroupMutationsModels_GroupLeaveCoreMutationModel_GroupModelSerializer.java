/*
 * Turns the group model from the leave mutation into a JSON object with two fields, id and
 * viewer_join_state. Loading the class runs a static block that registers one shared instance with
 * FbSerializerProvider. serialize deals with a null model and writes the object braces. The static
 * writeFields writes only the field pairs, so code that has already opened an object can reuse it.
 */
package com.facebook.groups.protocol;

import java.io.IOException;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GroupMutationsModels_GroupLeaveCoreMutationModel_GroupModelSerializer extends JsonSerializer<GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel> {
    static {
        FbSerializerProvider.register(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class, new GroupMutationsModels_GroupLeaveCoreMutationModel_GroupModelSerializer());
    }

    @Override
    public void serialize(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This runs before the null test, so the provider is prepared even when only a null is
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

    public static void writeFields(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_join_state", model.viewerJoinState);
    }
}
