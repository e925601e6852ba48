/*
 * Writes the edges model as a JSON object with the keys sort_key and node, the same keys the
 * matching deserializer reads. The static block registers one instance with FbObjectMapper when
 * the class is initialized. serialize handles null input and writes the object braces, and
 * serializeFields writes the members between them.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel> {
    static {
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel.class, new FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelSerializer());
    }

    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel edgesModel, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when the model is null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as a JSON null, not as an empty object.
        if (edgesModel == null) {
            jsonGen.writeNull();
            return;
        }
        jsonGen.writeStartObject();
        serializeFields(edgesModel, jsonGen, serializerProvider);
        jsonGen.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel edgesModel, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Keys are always written in this fixed order: sort_key first, then node.
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "sort_key", edgesModel.sortKey);
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "node", edgesModel.node);
    }
}
