/*
 * Writes an ActorsModel as a JSON object with __type__, name and profile_picture, the keys its
 * deserializer maps, after registering itself with FbSerializerProvider at class load. serialize
 * adds the braces and null handling around serializeFields.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModel_ActorsModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel.class, new FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModel_ActorsModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Provider preparation comes first, before the null case returns early.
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
   * Writes fields only, with no braces, so an object must already be open. A null value fails as
   * soon as its first field is read. graphqlObjectType is emitted under __type__.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
  }
}
