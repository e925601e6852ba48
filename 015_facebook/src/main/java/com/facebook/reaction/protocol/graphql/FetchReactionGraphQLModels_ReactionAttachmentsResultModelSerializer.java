/*
 * Writes an attachments result model as a JSON object holding just its reaction_attachments value,
 * or as JSON null for a null model, and registers itself with FbObjectMapper for that class when
 * the class loads.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionAttachmentsResultModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionAttachmentsResultModel> {
    static {
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionAttachmentsResultModel.class, new FetchReactionGraphQLModels_ReactionAttachmentsResultModelSerializer());
    }

    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionAttachmentsResultModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionAttachmentsResultModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Written under the same key the matching deserializer maps, so the value reads back into
        // reactionAttachments; the nested value is passed on to AutoGenJsonHelper as it is.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "reaction_attachments", model.reactionAttachments);
    }
}
