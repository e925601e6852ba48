/*
 * Writes the node model as a JSON object whose keys are __type__ and story, matching what the
 * paired deserializer reads. The static block registers this serializer with FbObjectMapper when
 * the class is initialized. serialize deals with null and the enclosing braces and delegates the
 * members to serializeFields.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModel_NodeModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel> {
    static {
        // Registration happens when this class is initialized; before that, FbObjectMapper has no
        // serializer from here for FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel.
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel.class, new FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModel_NodeModelSerializer());
    }

    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel nodeModel, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Called first, so it also runs for a null model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null input produces a bare JSON null, and serializeFields is not reached.
        if (nodeModel == null) {
            jsonGen.writeNull();
            return;
        }
        // The start and end calls bracket serializeFields, so serializeFields, which is protected,
        // writes only members and never the braces.
        jsonGen.writeStartObject();
        serializeFields(nodeModel, jsonGen, serializerProvider);
        jsonGen.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel nodeModel, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // graphqlObjectType goes out under __type__, the key the deserializer maps back to that
        // field.
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "__type__", nodeModel.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "story", nodeModel.story);
    }
}
