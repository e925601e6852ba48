/*
 * Writes a size-aware media model as a JSON object whose keys match the ones the deserializer
 * reads, and registers itself for that model with the serializer provider when the class loads.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModelSerializer extends JsonSerializer<ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel> {
  static {
    FbSerializerProvider.register(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel.class, new ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModelSerializer());
  }

  @Override
  public void serialize(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this step also runs when only a JSON null
    // is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The fields go between the braces written here, because serializeFields writes no braces of
    // its own.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static, so a caller that already has an object open can write these six keys into
   * it. They go out in the order id, image, large_image, message, owner, created_time, and
   * created_time is passed even when it is 0.
   */
  public static void serializeFields(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "large_image", value.largeImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message", value.message);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "owner", value.owner);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "created_time", value.createdTime);
  }
}
