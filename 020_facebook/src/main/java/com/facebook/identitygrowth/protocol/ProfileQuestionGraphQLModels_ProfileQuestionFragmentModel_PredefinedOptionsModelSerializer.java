/*
 * Writes a PredefinedOptionsModel as a JSON object with the single key "nodes", and registers
 * itself with FbSerializerProvider for that class when the class is initialized. serialize handles
 * a null model and writes the braces, then delegates to the static serializeFields, which writes
 * only the key/value pair and expects an object that is already open.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_PredefinedOptionsModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel> {

  static {
    FbSerializerProvider.register(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel.class, new ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_PredefinedOptionsModelSerializer());
  }

  @Override
  public void serialize(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model produces a JSON null instead of {}, and serializeFields is never reached.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Uses the same key, "nodes", that the matching deserializer maps back to this field.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
  }
}
