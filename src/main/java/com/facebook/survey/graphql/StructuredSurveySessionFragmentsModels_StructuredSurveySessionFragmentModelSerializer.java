/*
 * Writes a structured survey session model as one JSON object and registers itself with
 * FbSerializerProvider for that model class when the class is initialized. serialize handles a
 * null model, opens the object, has serializeFields write intro_text, session_blob and survey in
 * that order, then closes the object.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel> {
  static {
    // This runs only once this class is initialized, so the provider learns of this serializer
    // only after something loads the class.
    FbSerializerProvider.register(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelSerializer());
  }

  @Override
  public void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the JSON literal null rather than an empty object; prepareProvider has
    // already run either way.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static, and it writes no braces, so a caller can embed these keys inside an object it has
   * already opened; it must open and close that object itself.
   */
  public static void serializeFields(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "intro_text", value.introText);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "session_blob", value.sessionBlob);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "survey", value.survey);
  }
}
