/*
 * Writes an EdgesModel as a JSON object containing one node key, the same key its deserializer
 * reads. Class loading registers a single instance with FbSerializerProvider, and serialize
 * handles null and the enclosing braces before delegating to serializeFields.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionUnitsModel_EdgesModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel.class, new FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionUnitsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Executed before the null check, so null input still prepares the provider.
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
   * Writes only the node pair, with no braces of its own; callers must supply the enclosing
   * object.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
  }
}
