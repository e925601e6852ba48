/*
 * Writes a profile questions edge as a JSON object with the keys session and node, the same keys
 * its deserializer maps, so a written edge reads back into the same fields. Loading the class
 * registers one instance with the serializer provider.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModel_EdgesModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel> {
  static {
    FbSerializerProvider.register(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel.class, new ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null edge becomes the token null rather than an object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes session then node without braces; serialize supplies the enclosing object.
   */
  public static void serializeFields(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "session", value.session);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
  }
}
