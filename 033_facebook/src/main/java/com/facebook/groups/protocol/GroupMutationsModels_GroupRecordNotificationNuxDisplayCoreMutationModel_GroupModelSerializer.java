/*
 * Writes the group model of the record-notification-NUX result as a JSON object holding id and
 * should_show_notif_settings_transition_nux. Loading the class registers an instance with
 * FbSerializerProvider. serialize prepares the provider and writes null for a null model.
 * Otherwise it wraps the output of writeFields in object braces.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModel_GroupModelSerializer extends JsonSerializer<GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel> {
    static {
        FbSerializerProvider.register(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel.class, new GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModel_GroupModelSerializer());
    }

    @Override
    public void serialize(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the two name/value pairs, id first, with no braces. The caller must already have
     * opened an object on the generator, as serialize does.
     */
    public static void writeFields(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "should_show_notif_settings_transition_nux", model.shouldShowNotifSettingsTransitionNux);
    }
}
