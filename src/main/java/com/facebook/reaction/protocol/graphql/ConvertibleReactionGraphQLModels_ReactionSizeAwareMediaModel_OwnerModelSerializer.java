/*
 * Writes a media owner model as a JSON object with the keys id and name, the same keys its
 * deserializer maps, and registers itself with the serializer provider when the class loads.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_OwnerModelSerializer extends JsonSerializer<ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel> {
  static {
    FbSerializerProvider.register(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel.class, new ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_OwnerModelSerializer());
  }

  @Override
  public void serialize(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared even when value is null, because the null check comes after.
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
   * Writes id and then name into an object the caller has already opened.
   */
  public static void serializeFields(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
  }
}
