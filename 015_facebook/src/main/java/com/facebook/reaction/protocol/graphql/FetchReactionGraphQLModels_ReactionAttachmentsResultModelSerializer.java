package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class FetchReactionGraphQLModels_ReactionAttachmentsResultModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionAttachmentsResultModel> {
    static {
        // Registered once, when this class is initialised.
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionAttachmentsResultModel.class, new FetchReactionGraphQLModels_ReactionAttachmentsResultModelSerializer());
    }

    @Override
    public void a(FetchReactionGraphQLModels$ReactionAttachmentsResultModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Called before the null check, so it also runs for null.
        AutoGenJsonHelper.prepare(serializerProvider);
        // Null writes only g().
        if (model == null) {
            jsonGenerator.g();
            return;
        }
        jsonGenerator.e();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionAttachmentsResultModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // The key must match the deserializer's map for the output to read back.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "reaction_attachments", model.reactionAttachments);
    }
}
