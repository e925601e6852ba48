package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for EdgesModel, registered with FbObjectMapper by the static block.
 */
public class FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelSerializer extends JsonSerializer<FetchReactionGraphQLModels.ReactionStoryFragmentModel.ReactionAttachmentsModel.EdgesModel> {
    @Override
    public void serialize(FetchReactionGraphQLModels.ReactionStoryFragmentModel.ReactionAttachmentsModel.EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null edge takes its own path and writes no fields.
        if (edgesModel == null) {
            jsonGenerator.g();
            return;
        }
        jsonGenerator.e();
        serializeFields(edgesModel, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(FetchReactionGraphQLModels.ReactionStoryFragmentModel.ReactionAttachmentsModel.EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Only "node" is written, the same single key the matching deserializer reads.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", edgesModel.node);
    }

    static {
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels.ReactionStoryFragmentModel.ReactionAttachmentsModel.EdgesModel.class, new FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelSerializer());
    }
}
