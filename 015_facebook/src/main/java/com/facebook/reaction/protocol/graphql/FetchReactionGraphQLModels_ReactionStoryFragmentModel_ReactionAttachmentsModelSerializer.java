/*
 * Writes a reaction attachments model to Jackson as one JSON object, and registers this serializer
 * with FbObjectMapper when the class is first loaded. serialize prepares the provider before
 * anything else, so that step runs even for a null model, which is written as JSON null. For a
 * non-null model it opens the object and delegates the body to serializeFields. serializeFields
 * writes the four fields through AutoGenJsonHelper.writeField, which takes the generator and
 * provider along with each key.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel> {
    @Override
    public void serialize(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel reactionAttachmentsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (reactionAttachmentsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The start and end object calls wrap this call, so a subclass overriding serializeFields
        // only writes key/value pairs and must not open or close the object itself.
        serializeFields(reactionAttachmentsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel reactionAttachmentsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Fields are written in this order: "style_list", "edges", "actions", then "page_info".
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "style_list", reactionAttachmentsModel.styleList);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", reactionAttachmentsModel.edges);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "actions", reactionAttachmentsModel.actions);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", reactionAttachmentsModel.pageInfo);
    }

    static {
        // Registration runs once per class load and maps the model class to a fresh serializer
        // instance, so FbObjectMapper can find it by type.
        FbObjectMapper.registerSerializer(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel.class, new FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModelSerializer());
  }
}
