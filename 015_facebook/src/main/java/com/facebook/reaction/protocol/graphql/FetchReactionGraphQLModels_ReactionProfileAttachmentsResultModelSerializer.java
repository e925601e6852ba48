/*
 * Writes the profile attachments result model as a JSON object with the single key
 * reaction_attachments, the key the matching deserializer reads. The static block registers one
 * instance with FbObjectMapper when the class is initialized. serialize handles null and the
 * braces, and serializeFields writes the one member.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel> {
    static {
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel.class, new FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModelSerializer());
    }

    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel reactionProfileAttachmentsResultModel, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so it runs even when the model is null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as JSON null, and no object is opened.
        if (reactionProfileAttachmentsResultModel == null) {
            jsonGen.writeNull();
            return;
        }
        jsonGen.writeStartObject();
        serializeFields(reactionProfileAttachmentsResultModel, jsonGen, serializerProvider);
        jsonGen.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel reactionProfileAttachmentsResultModel, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Writes the single member under the same key the deserializer maps to
        // reactionAttachments.
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "reaction_attachments", reactionProfileAttachmentsResultModel.reactionAttachments);
    }
}
