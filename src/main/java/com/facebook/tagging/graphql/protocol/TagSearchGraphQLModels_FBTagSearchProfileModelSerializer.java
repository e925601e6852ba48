/*
 * Writes an FBTagSearchProfileModel as a JSON object with five keys. Loading the class registers a
 * shared instance with FbSerializerProvider. serialize writes null or the braces and calls
 * serializeFields for the keys.
 */
package com.facebook.tagging.graphql.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TagSearchGraphQLModels_FBTagSearchProfileModelSerializer extends JsonSerializer<TagSearchGraphQLModels$FBTagSearchProfileModel> {
  static {
    FbSerializerProvider.register(TagSearchGraphQLModels$FBTagSearchProfileModel.class, new TagSearchGraphQLModels_FBTagSearchProfileModelSerializer());
  }

  @Override
  public void serialize(TagSearchGraphQLModels$FBTagSearchProfileModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs ahead of the null check, so it also runs when only null is written.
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
   * Writes the keys in call order with no braces. It uses the same five keys the
   * FBTagSearchProfileModel deserializer reads, with graphqlObjectType written as "__type__".
   */
  public static void serializeFields(TagSearchGraphQLModels$FBTagSearchProfileModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "social_context", value.socialContext);
  }
}
