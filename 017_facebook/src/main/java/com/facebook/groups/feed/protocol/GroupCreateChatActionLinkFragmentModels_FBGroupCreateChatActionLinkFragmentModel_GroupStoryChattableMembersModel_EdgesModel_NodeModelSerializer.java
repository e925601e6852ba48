/*
 * Writes a node model as JSON. serialize delegates to writeModel, which prepares the provider,
 * writes a JSON null for a null model, and otherwise writes an object with "__type__", "id" and
 * "name" in that order. The static block runs once at class load and passes the model class and a
 * new serializer instance to FbSerializerProvider.register. These three keys are the ones the node
 * deserializer reads.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModel_NodeModelSerializer extends JsonSerializer<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel> {
    static {
        FbSerializerProvider.register(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel.class, new GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModel_NodeModelSerializer());
    }

    @Override
    public final void serialize(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
        writeModel(value, jg, provider);
    }

    private static void writeModel(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(model, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void writeFields(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // This reads the graphqlObjectType field directly rather than through a getter. It is the
        // only call here that passes the serializer provider; id and name use the overload that
        // takes just the generator.
        AutoGenJsonHelper.writeField(jg, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jg, "id", model.getId());
        AutoGenJsonHelper.writeField(jg, "name", model.getName());
    }
}
