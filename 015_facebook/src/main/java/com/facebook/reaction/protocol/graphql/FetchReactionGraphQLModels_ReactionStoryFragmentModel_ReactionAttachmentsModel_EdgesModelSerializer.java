/*
 * Writes an attachments edges model as a JSON object with a single "node" key, and registers
 * itself with FbObjectMapper for that model class when loaded. serialize always prepares the
 * provider first. It writes JSON null for a null model; otherwise it brackets serializeFields
 * between start and end object calls.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel> {
    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (edgesModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(edgesModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The node value is passed to AutoGenJsonHelper.writeField, which receives the provider so
        // a nested model can be written by its own registered serializer.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", edgesModel.node);
    }

    static {
        // A static registration runs once on class load, so the serializer is only available after
        // this class has been initialized.
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel.class, new FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelSerializer());
    }
}
