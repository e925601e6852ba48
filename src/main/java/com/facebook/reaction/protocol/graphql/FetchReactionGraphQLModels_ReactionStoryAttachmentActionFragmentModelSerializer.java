/*
 * Writes a ReactionStoryAttachmentActionFragmentModel as a JSON object with seven keys that match
 * the deserializer's fieldMap. Class loading registers a single instance with
 * FbSerializerProvider. serialize handles null and the braces, and serializeFields emits the
 * pairs.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class, new FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This call comes before the null test, so it also runs when only null is written.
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
   * Writes the seven pairs in a fixed order: styles, text, group, story, page, profile,
   * related_users. No braces are written, so the caller must have opened an object.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "styles", value.styles);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group", value.group);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "story", value.story);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page", value.page);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile", value.profile);
    // relatedUsers goes out as "related_users", the key the deserializer maps back to that field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "related_users", value.relatedUsers);
  }
}
