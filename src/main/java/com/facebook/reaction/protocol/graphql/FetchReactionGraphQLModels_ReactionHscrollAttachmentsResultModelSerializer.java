/*
 * Writes a ReactionHscrollAttachmentsResultModel as a JSON object holding the single key
 * reaction_attachments, or as JSON null for a null value. An instance is registered with
 * FbSerializerProvider when the class initializes. serialize adds the braces around
 * serializeFields.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel.class, new FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Happens before the null check, so a null value still prepares the provider.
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
   * Emits no braces. The key reaction_attachments must match the deserializer's fieldMap key for a
   * round trip to restore the field.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "reaction_attachments", value.reactionAttachments);
  }
}
