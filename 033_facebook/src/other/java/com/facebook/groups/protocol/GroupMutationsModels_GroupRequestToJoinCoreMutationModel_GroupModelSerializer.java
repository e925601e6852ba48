/*
 * Writes the group model of the request-to-join result as JSON, passing id and viewer_join_state
 * through AutoGenJsonHelper. Loading the class registers an instance with FbSerializerProvider.
 * serialize prepares the provider. For a null model it makes one generator call and returns.
 * Otherwise it places writeFields between two other generator calls. Code that handles the
 * surrounding generator calls itself can reuse writeFields.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelSerializer extends JsonSerializer<GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel> {
    static {
        FbSerializerProvider.register(GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel.class, new GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelSerializer());
    }

    @Override
    public void serialize(GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // For a null model a single generator call is made and writeFields is skipped, so no field
        // of model is read.
        if (model == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    public static void writeFields(GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_join_state", model.viewerJoinState);
    }
}
