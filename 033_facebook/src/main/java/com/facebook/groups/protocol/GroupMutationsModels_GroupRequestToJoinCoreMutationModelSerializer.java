/*
 * Writes the request-to-join mutation result as a JSON object with the single field group. Loading
 * the class registers an instance with FbSerializerProvider. serialize handles null and the object
 * braces, while writeFields adds the field.
 */
package com.facebook.groups.protocol;

import java.io.IOException;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GroupMutationsModels_GroupRequestToJoinCoreMutationModelSerializer extends JsonSerializer<GroupMutationsModels$GroupRequestToJoinCoreMutationModel> {
    static {
        FbSerializerProvider.register(GroupMutationsModels$GroupRequestToJoinCoreMutationModel.class, new GroupMutationsModels_GroupRequestToJoinCoreMutationModelSerializer());
    }

    @Override
    public void serialize(GroupMutationsModels$GroupRequestToJoinCoreMutationModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(GroupMutationsModels$GroupRequestToJoinCoreMutationModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Only group is written. Its nested value is passed to AutoGenJsonHelper together with the
        // provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group", model.group);
    }
}
