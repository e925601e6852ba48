/*
 * Writes the nested attachments model as a JSON object with its edges and page_info, or as JSON
 * null for a null model, and registers itself with FbObjectMapper for that class when the class
 * loads.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel> {
    static {
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel.class, new FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModelSerializer());
    }

    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel reactionAttachmentsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even for a null model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (reactionAttachmentsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(reactionAttachmentsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel reactionAttachmentsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Writes edges before page_info, using the same keys the matching deserializer maps, so
        // JSON written here reads back into the edges and pageInfo fields.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", reactionAttachmentsModel.edges);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", reactionAttachmentsModel.pageInfo);
    }
}
