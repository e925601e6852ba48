/*
 * Writes the profile EdgesModel as a JSON object holding only the key node, or as JSON null for a
 * null value. One instance is registered with FbSerializerProvider when the class initializes.
 * serialize supplies the braces around serializeFields.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel.class, new FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Precedes the null check, so it runs even when the result is null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Opened only for a non-null value, so serializeFields never sees null from this path.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the key without braces, so the caller must have opened an object first.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
  }
}
