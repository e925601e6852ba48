/*
 * Writes a ReactionStoryFragmentModel as a JSON object with the same thirteen keys its
 * deserializer maps, and registers itself with FbSerializerProvider when the class loads.
 * serialize handles null and the braces, and serializeFields writes the pairs in a fixed order
 * from id to footer.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionStoryFragmentModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionStoryFragmentModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class, new FetchReactionGraphQLModels_ReactionStoryFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionStoryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so every call, null or not, goes through it.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Opens and closes nothing, so call it only with an object already open on the generator and a
   * non-null value, whose fields are read directly. Being public and static, it can put these keys
   * into an object begun elsewhere.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionStoryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "unit_type", value.unitType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "primary_color", value.primaryColor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon", value.icon);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message", value.message);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "summary", value.summary);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "reaction_attachments", value.reactionAttachments);
    // This is the longest renaming: showMoreAttachmentsPrompt goes out as
    // show_more_attachments_prompt, the key the deserializer expects.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "show_more_attachments_prompt", value.showMoreAttachmentsPrompt);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "reaction_actions", value.reactionActions);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtitle", value.subtitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "header", value.header);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "footer", value.footer);
  }
}
