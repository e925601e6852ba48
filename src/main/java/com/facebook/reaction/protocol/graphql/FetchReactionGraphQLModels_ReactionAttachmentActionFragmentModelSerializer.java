/*
 * Writes a ReactionAttachmentActionFragmentModel as a JSON object with the keys url, styles and
 * text, or as a JSON null when the value is null. The static block registers one instance with
 * FbSerializerProvider when the class is initialized. serialize wraps the object braces around
 * serializeFields.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionAttachmentActionFragmentModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel.class, new FetchReactionGraphQLModels_ReactionAttachmentActionFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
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
   * Writes keys only, without braces, so the caller must already have opened an object. The keys
   * appear in the output in the order of these calls.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "styles", value.styles);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
