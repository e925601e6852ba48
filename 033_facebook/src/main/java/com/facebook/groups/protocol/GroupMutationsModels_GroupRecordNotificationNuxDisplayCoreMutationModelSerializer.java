/*
 * Writes the record-notification-NUX mutation result as a JSON object with one field, group.
 * Loading the class registers a shared instance with FbSerializerProvider. serialize writes null
 * for a null model. Otherwise it opens an object, lets the static writeFields add the pair and
 * then closes the object.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModelSerializer extends JsonSerializer<GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel> {
    static {
        FbSerializerProvider.register(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel.class, new GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModelSerializer());
    }

    @Override
    public void serialize(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as JSON null, not as an empty object, and no field of it is
        // read.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group", model.group);
    }
}
