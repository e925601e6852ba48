/*
 * Writes the profile attachment fragment as a JSON object with the keys __type__, description and
 * profile, mirroring the keys the deserializer reads. The static block registers one instance with
 * FbObjectMapper when the class is initialized. serialize handles null and the enclosing braces,
 * and serializeFields emits the three members in order.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionProfileAttachmentFragmentModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel> {
    static {
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel.class, new FetchReactionGraphQLModels_ReactionProfileAttachmentFragmentModelSerializer());
    }

    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel reactionProfileAttachmentFragmentModel, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so it happens for null input as well.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null becomes a JSON null, not an empty object.
        if (reactionProfileAttachmentFragmentModel == null) {
            jsonGen.writeNull();
            return;
        }
        // The braces are written here, so serializeFields only adds members between them.
        jsonGen.writeStartObject();
        serializeFields(reactionProfileAttachmentFragmentModel, jsonGen, serializerProvider);
        jsonGen.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel reactionProfileAttachmentFragmentModel, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // graphqlObjectType is written under __type__, the same key the deserializer maps back to
        // it.
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "__type__", reactionProfileAttachmentFragmentModel.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "description", reactionProfileAttachmentFragmentModel.description);
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "profile", reactionProfileAttachmentFragmentModel.profile);
    }
}
