/*
 * Writes a ReactionResultsModel as a JSON object under the keys session_id and units, the same
 * keys the matching deserializer's fieldMap reads back. Class loading registers a single instance
 * with FbSerializerProvider, and serialize wraps serializeFields with null handling and braces.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionResultsModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel.class, new FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionResultsModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called before the null check, so it also runs for a null value.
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
   * Emits session_id, then units, with no braces; the caller owns the enclosing object.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "session_id", value.sessionId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "units", value.units);
  }
}
