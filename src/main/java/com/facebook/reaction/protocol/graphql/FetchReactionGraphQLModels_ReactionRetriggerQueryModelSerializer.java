/*
 * Writes a ReactionRetriggerQueryModel as a JSON object with a single reaction_results key,
 * matching the deserializer's map. Class loading registers one instance with FbSerializerProvider,
 * and serialize handles null and braces around serializeFields.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionRetriggerQueryModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionRetriggerQueryModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionRetriggerQueryModel.class, new FetchReactionGraphQLModels_ReactionRetriggerQueryModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionRetriggerQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Placed before the null test, so it runs even when null is written.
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
   * Writes the pair without braces; the caller must have opened the object.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionRetriggerQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "reaction_results", value.reactionResults);
  }
}
