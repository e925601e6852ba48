/*
 * Writes a ReactionProfileFieldsModel as a JSON object with seven keys, or as JSON null for a null
 * value. The static block registers an instance with FbSerializerProvider at class initialization.
 * serialize adds braces around serializeFields, which writes each key in turn.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionProfileFieldsModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionProfileFieldsModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class, new FetchReactionGraphQLModels_ReactionProfileFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionProfileFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so a null value still prepares the provider.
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
   * Writes no braces. The keys appear in the order of the calls below, starting with __type__ and
   * ending with cover_photo.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionProfileFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Uses the key __type__ for graphqlObjectType, matching the deserializer's key so the value
    // round-trips.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tags", value.tags);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_url", value.profileUrl);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cover_photo", value.coverPhoto);
  }
}
