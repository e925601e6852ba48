/*
 * Writes the survey model of a structured survey session as one JSON object and registers itself
 * with FbSerializerProvider for that class when the class is initialized. The keys id, survey_flow
 * and name match the keys the survey deserializer maps, so output read back fills the same fields.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel> {
  static {
    FbSerializerProvider.register(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelSerializer());
  }

  @Override
  public void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null survey becomes the JSON literal null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static and braceless so an enclosing serializer can write these keys inside an object it
   * opened.
   */
  public static void serializeFields(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "survey_flow", value.surveyFlow);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
  }
}
