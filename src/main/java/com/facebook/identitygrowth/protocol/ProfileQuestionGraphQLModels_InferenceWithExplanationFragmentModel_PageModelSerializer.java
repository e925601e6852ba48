/*
 * Writes the inference page model as a JSON object with the keys id, name, profilePicture50 and
 * profilePicture74, the same four keys its deserializer maps, so written output reads back into
 * the same fields. Loading the class registers one instance with the serializer provider.
 * serialize handles null and the object braces, and serializeFields writes the pairs between them.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel> {
  static {
    FbSerializerProvider.register(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel.class, new ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModel_PageModelSerializer());
  }

  @Override
  public void serialize(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the single token null rather than an empty object; prepareProvider has
    // already run by then.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only key-value pairs and no braces, so the caller must already have opened an object,
   * as serialize does.
   */
  public static void serializeFields(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profilePicture50", value.profilePicture50);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profilePicture74", value.profilePicture74);
  }
}
