/*
 * Writes an option node as a JSON object with the snake-case keys option_id and option_prompt, the
 * same keys its deserializer maps, so a written node reads back into optionId and optionPrompt.
 * Loading the class registers one instance with the serializer provider.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileQuestionGraphQLModels_OptionNodeFragmentModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$OptionNodeFragmentModel> {
  static {
    FbSerializerProvider.register(ProfileQuestionGraphQLModels$OptionNodeFragmentModel.class, new ProfileQuestionGraphQLModels_OptionNodeFragmentModelSerializer());
  }

  @Override
  public void serialize(ProfileQuestionGraphQLModels$OptionNodeFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null node becomes the token null instead of an object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the two pairs without braces; serialize supplies the enclosing object.
   */
  public static void serializeFields(ProfileQuestionGraphQLModels$OptionNodeFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "option_id", value.optionId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "option_prompt", value.optionPrompt);
  }
}
