/*
 * Writes an inference-with-explanation fragment model as JSON. A static block registers one
 * instance with the object mapper for that model class. serialize writes null for a null model;
 * otherwise it opens an object, lets serializeFields write prompt_add_to_category, explanation and
 * page in that order, and closes the object.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel> {

  static {
    FbObjectMapper.registerSerializer(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class, new ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelSerializer());
  }

  @Override
  public void serialize(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so a null model also goes through this step.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (object == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(object, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void serializeFields(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // promptAddToCategory is written under "prompt_add_to_category", the key the matching
    // deserializer maps back to that field. A key changed here must also change there.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "prompt_add_to_category", object.promptAddToCategory);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "explanation", object.explanation);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page", object.page);
  }
}
