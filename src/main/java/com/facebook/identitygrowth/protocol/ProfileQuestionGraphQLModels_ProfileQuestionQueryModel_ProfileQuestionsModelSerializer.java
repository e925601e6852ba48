/*
 * Writes the profile questions model as a JSON object with the keys complete_percentage and edges.
 * Loading the class registers one instance with the serializer provider; serialize handles null
 * and braces and serializeFields writes the two pairs.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel> {
  static {
    FbSerializerProvider.register(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel.class, new ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModelSerializer());
  }

  @Override
  public void serialize(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the token null; prepareProvider has run before the check.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the pairs without braces, so it must be called inside an object the caller has opened.
   */
  public static void serializeFields(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys are snake case while the fields are camel case; completePercentage is written first,
    // then edges.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "complete_percentage", value.completePercentage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
