/*
 * Writes an InferencesModel as a JSON object holding one key, "edges", and registers itself with
 * FbSerializerProvider for that model class when this class is initialized. serialize deals with a
 * null model and with the braces around the object, then hands off to the static serializeFields,
 * which writes only the key/value pairs.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModelSerializer extends JsonSerializer<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel> {

  static {
    FbSerializerProvider.register(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel.class, new ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModelSerializer());
  }

  @Override
  public void serialize(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null, not an empty object, so no braces and no fields are
    // written.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes fields only; the caller must already have opened the enclosing object.
   */
  public static void serializeFields(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", model.edges);
  }
}
