/*
 * Writes a SecondaryOptionsModel as a JSON object with two keys, "edges" followed by
 * "list_prompt", and registers itself with FbSerializerProvider for that class when the class is
 * initialized. serialize handles a null model and writes the braces, and the static
 * serializeFields writes only the pairs.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel> {

  static {
    FbSerializerProvider.register(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel.class, new ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModelSerializer());
  }

  @Override
  public void serialize(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null, and neither key is written.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The pairs are written in this order, "edges" first and "list_prompt" second.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", model.edges);
    // The Java field listPrompt is written under the JSON key "list_prompt", the same key the
    // deserializer maps back to it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "list_prompt", model.listPrompt);
  }
}
