/*
 * Writes a CoverPhotoModel as a JSON object with the single key photo, or as JSON null for a null
 * value. One instance is registered with FbSerializerProvider during class initialization.
 * serialize supplies the braces, and serializeFields supplies the key.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionProfileFieldsModel_CoverPhotoModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel.class, new FetchReactionGraphQLModels_ReactionProfileFieldsModel_CoverPhotoModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called ahead of the null check, so it also runs for null.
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
   * Braces are omitted here, so callers must already be inside an open object.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "photo", value.photo);
  }
}
