/*
 * Writes the image fields model as a JSON object with the keys height, name, scale, uri and width,
 * the keys the matching deserializer reads. The static block registers one instance with
 * FbObjectMapper when the class is initialized. serialize covers null input and the braces, and
 * serializeFields writes the five members in a fixed order.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionImageFieldsModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionImageFieldsModel> {
    static {
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionImageFieldsModel.class, new FetchReactionGraphQLModels_ReactionImageFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionImageFieldsModel reactionImageFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so it runs on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as JSON null, with no braces and no fields.
        if (reactionImageFieldsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        // Opening and closing the object here keeps serializeFields limited to member output.
        jsonGenerator.writeStartObject();
        serializeFields(reactionImageFieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionImageFieldsModel reactionImageFieldsModel, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // height and width are boxed with Integer.valueOf and scale with Double.valueOf before
        // being passed, so each is a non-null object even when its value is 0 or 0.0.
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "height", Integer.valueOf(reactionImageFieldsModel.height));
        // name and uri are passed as the field references themselves, without boxing.
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "name", reactionImageFieldsModel.name);
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "scale", Double.valueOf(reactionImageFieldsModel.scale));
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "uri", reactionImageFieldsModel.uri);
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "width", Integer.valueOf(reactionImageFieldsModel.width));
    }
}
