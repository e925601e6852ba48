/*
 * Writes a reaction action model as a JSON object whose keys match those in the action
 * deserializer's field map, and registers itself with FbObjectMapper for that class when the class
 * loads. serialize writes JSON null for a null model and otherwise wraps serializeFields in start
 * and end object markers.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionActionFieldsModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionActionFieldsModel> {
    static {
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionActionFieldsModel.class, new FetchReactionGraphQLModels_ReactionActionFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionActionFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionActionFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Writes the six fields in a fixed order under the same keys the deserializer maps,
        // including __type__ for the object type, so JSON written here can be read back. It reads
        // the model's fields directly, which needs them to be visible within this package.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "action_style_list", model.actionStyleList);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "action_default_message", model.actionDefaultMessage);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group", model.group);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", model.profile);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "story", model.story);
    }
}
