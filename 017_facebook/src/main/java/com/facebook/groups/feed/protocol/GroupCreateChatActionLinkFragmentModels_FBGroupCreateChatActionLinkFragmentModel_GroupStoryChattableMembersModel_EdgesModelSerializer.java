/*
 * Writes an edges model as JSON. serialize delegates to writeModel, which prepares the provider,
 * writes a JSON null for a null model and otherwise writes an object with the single key "node"
 * taken from getNode(). The static block runs once at class load and passes the model class and a
 * new serializer instance to FbSerializerProvider.register. "node" is also the key the edges
 * deserializer reads, so a written edge maps back onto the same field.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModelSerializer extends JsonSerializer<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel> {
    static {
        FbSerializerProvider.register(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel.class, new GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModelSerializer());
    }

    @Override
    public final void serialize(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
        writeModel(value, jg, provider);
    }

    private static void writeModel(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeNode(model, jg, serializerProvider);
        // This must follow writeNode, even if more fields are added, or the generator is left
        // inside an open object.
        jg.writeEndObject();
    }

    private static void writeNode(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "node", model.getNode());
    }
}
