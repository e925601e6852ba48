/*
 * Writes a ReactionStoryActionFragmentModel as a JSON object with the keys __type__,
 * action_default_message and story, the same keys its deserializer maps. Class loading registers a
 * single instance with FbSerializerProvider, and serialize wraps serializeFields with null
 * handling and braces.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionStoryActionFragmentModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionStoryActionFragmentModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionStoryActionFragmentModel.class, new FetchReactionGraphQLModels_ReactionStoryActionFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionStoryActionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so it happens for null input as well.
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
   * Emits the three pairs in a fixed order without braces, so an object must already be open.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionStoryActionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // graphqlObjectType goes out under "__type__", not its Java name, matching the deserializer's
    // mapping.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "action_default_message", value.actionDefaultMessage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "story", value.story);
  }
}
