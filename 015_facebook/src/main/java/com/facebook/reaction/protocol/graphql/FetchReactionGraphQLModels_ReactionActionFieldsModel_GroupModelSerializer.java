/*
 * Writes a reaction action's group model as a JSON object that holds only its id, or as JSON null
 * for a null model, and registers itself with FbObjectMapper for that class when the class loads.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionActionFieldsModel_GroupModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel> {
    static {
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel.class, new FetchReactionGraphQLModels_ReactionActionFieldsModel_GroupModelSerializer());
    }

    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even for a null model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Only id is written, under the same key the group deserializer maps, so output from here
        // reads back into the same field.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
    }
}
