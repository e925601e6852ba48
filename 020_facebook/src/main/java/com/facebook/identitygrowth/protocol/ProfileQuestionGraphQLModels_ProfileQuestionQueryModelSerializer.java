/*
 * Writes a ProfileQuestionQueryModel as a JSON object with the single key "profile_questions", and
 * registers itself with FbSerializerProvider for that class when the class is initialized.
 * serialize handles a null model and the braces, and the static serializeFields writes only the
 * pair.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfileQuestionGraphQLModels_ProfileQuestionQueryModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel> {

  static {
    FbSerializerProvider.register(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel.class, new ProfileQuestionGraphQLModels_ProfileQuestionQueryModelSerializer());
  }

  @Override
  public void serialize(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as a JSON null, not as an empty object.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Writes the Java field profileQuestions under "profile_questions", the key the matching
    // deserializer maps back to it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_questions", model.profileQuestions);
  }
}
