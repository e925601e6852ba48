/*
 * Writes a SocialContextModel as a JSON object with one key, "text". Loading the class registers a
 * shared instance with FbSerializerProvider. serialize writes null for a null model and otherwise
 * wraps serializeFields in braces.
 */
package com.facebook.tagging.graphql.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TagSearchGraphQLModels_FBTagSearchProfileModel_SocialContextModelSerializer extends JsonSerializer<TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel> {
  static {
    FbSerializerProvider.register(TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel.class, new TagSearchGraphQLModels_FBTagSearchProfileModel_SocialContextModelSerializer());
  }

  @Override
  public void serialize(TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Sits before the null check, so it runs whether or not the model is null.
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
   * Writes no braces, so callers must already be inside an object.
   */
  public static void serializeFields(TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
