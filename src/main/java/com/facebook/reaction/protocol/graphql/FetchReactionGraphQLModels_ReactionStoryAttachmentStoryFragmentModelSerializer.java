/*
 * Serialises a ReactionStoryAttachmentStoryFragmentModel to a JSON object with the nine keys its
 * deserializer reads, and registers itself with FbSerializerProvider when the class loads.
 * serialize deals with null and the surrounding braces. serializeFields writes the keys in the
 * order actors, id, url, cache_id, creation_time, message, title, timestamp, text.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class, new FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called ahead of the null branch, so a null model still prepares the provider before null is
    // written.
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
   * Writes no braces of its own, so the generator must be inside an open object and value must not
   * be null. camelCase fields go out under snake_case keys, for instance cacheId as cache_id.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "actors", value.actors);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cache_id", value.cacheId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "creation_time", value.creationTime);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message", value.message);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "title", value.title);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timestamp", value.timestamp);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
