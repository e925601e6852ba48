/*
 * Writes a RelatedUsersModel as a JSON object with the keys id, name and url, the same keys its
 * deserializer reads, and registers itself with FbSerializerProvider when the class loads.
 * serialize handles null and the enclosing braces, then hands the keys to serializeFields.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_RelatedUsersModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel.class, new FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_RelatedUsersModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so even a null value passes through it.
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
   * Writes only the keys, with no braces, so the caller must already have an object open. value
   * must be non-null because its fields are read directly.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
  }
}
