/*
 * Writes the subscribe mutation model as JSON. serialize delegates to writeModel, which prepares
 * the provider, writes a JSON null for a null model, and otherwise writes an object with the
 * single key "group" taken from getGroup(). The static block runs once at class load and passes
 * the model class and a new serializer instance to FbSerializerProvider.register.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModelSerializer extends JsonSerializer<GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel> {
    static {
        FbSerializerProvider.register(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel.class, new GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModelSerializer());
    }

    @Override
    public final void serialize(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
        writeModel(value, jg, provider);
    }

    private static void writeModel(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so it runs even when only a null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeGroup(model, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void writeGroup(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // The provider is passed along with the group value; "group" is the same key the
        // deserializer maps.
        AutoGenJsonHelper.writeField(jg, serializerProvider, "group", model.getGroup());
    }
}
