/*
 * Turns a ReactionStoryAttachmentFragmentModel into a JSON object carrying sixteen keys that match
 * the ones its deserializer maps, and registers itself with FbSerializerProvider when the class
 * loads. serialize writes null for a null model and otherwise wraps the output of serializeFields
 * in braces. The keys are written in a fixed order, with __type__ first and digital_good last.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionStoryAttachmentFragmentModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class, new FetchReactionGraphQLModels_ReactionStoryAttachmentFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null test, so the provider is prepared on every call.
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
   * Emits key-value pairs only. It depends on an object already being open on the generator and on
   * value being non-null, since each field is read straight off it. Being public and static, it
   * can add these keys to an object another writer has started.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The Java field graphqlObjectType is written under __type__, matching the deserializer's key
    // for it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "action_default_message", value.actionDefaultMessage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "story", value.story);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "description", value.description);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message", value.message);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "photo", value.photo);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile", value.profile);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "story_attachments_icon_image", value.storyAttachmentsIconImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "title", value.title);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtitle", value.subtitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "media", value.media);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "actions", value.actions);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "review", value.review);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "meta", value.meta);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "digital_good", value.digitalGood);
  }
}
