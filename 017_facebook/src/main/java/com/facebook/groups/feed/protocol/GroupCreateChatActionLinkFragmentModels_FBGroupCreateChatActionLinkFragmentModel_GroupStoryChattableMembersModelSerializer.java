/*
 * Writes a chattable-members model as JSON through Jackson. serialize hands the value to
 * writeModel, which writes either a JSON null or an object whose single key "edges" holds the
 * result of getEdges(). The static block runs once, when the class loads, and passes the model
 * class and a fresh instance of this serializer to FbSerializerProvider.register.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModelSerializer extends JsonSerializer<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel> {
    static {
        FbSerializerProvider.register(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel.class, new GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModelSerializer());
    }

    @Override
    public final void serialize(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
        writeModel(value, jg, provider);
    }

    private static void writeModel(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // This runs before the null check, so the provider is prepared even when only a null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        // writeEdges only adds keys and the braces stay here, so any further field writer must be
        // called between these two generator calls, or the object is left open.
        writeEdges(model, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void writeEdges(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "edges", model.getEdges());
    }
}
