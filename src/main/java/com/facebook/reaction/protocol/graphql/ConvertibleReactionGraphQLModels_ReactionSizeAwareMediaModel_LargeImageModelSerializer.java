/*
 * Writes a large-image model as a JSON object with the keys uri, width and height, the same keys
 * its deserializer maps, and registers itself with the serializer provider when the class loads.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_LargeImageModelSerializer extends JsonSerializer<ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel> {
  static {
    FbSerializerProvider.register(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel.class, new ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_LargeImageModelSerializer());
  }

  @Override
  public void serialize(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so a null value still prepares the provider before writing a
    // JSON null.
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
   * Writes no braces, so any caller with an open object can reuse it. The keys go out in the order
   * uri, width, height.
   */
  public static void serializeFields(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "width", value.width);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "height", value.height);
  }
}
