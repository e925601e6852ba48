package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class FetchReactionGraphQLModels_ReactionActionFieldsModel_GroupModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel> {
    static {
        // Registered when this class is initialised.
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel.class, new FetchReactionGraphQLModels_ReactionActionFieldsModel_GroupModelSerializer());
    }

    @Override
    public void a(FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Runs even when the model is null.
        AutoGenJsonHelper.prepare(serializerProvider);
        // A null model writes only g().
        if (model == null) {
            jsonGenerator.g();
            return;
        }
        jsonGenerator.e();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // This is the only field, and its key must match the deserializer's "id" entry.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
    }
}
