/*
 * Writes a ReactionQueryFragmentModel out as a JSON object. Loading the class registers one shared
 * instance with FbSerializerProvider. serialize handles null and the enclosing braces, and
 * serializeFields emits the two fields, so it can also fill an object that another writer has
 * already opened.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionQueryFragmentModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionQueryFragmentModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionQueryFragmentModel.class, new FetchReactionGraphQLModels_ReactionQueryFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This runs before the null test, so the provider is prepared even when only a JSON null is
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
   * Writes key-value pairs only, with no start or end marker. A caller using it directly must have
   * opened an object first, or the output is not valid JSON.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "reaction_units", value.reactionUnits);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "reaction_results", value.reactionResults);
  }
}
