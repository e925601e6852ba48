/*
 * Writes a StructuredSurveyQuestionsFragmentModel as a JSON object holding only the edges key, the
 * one key its deserializer maps. An instance is registered with FbSerializerProvider on class
 * initialization, and a null model becomes JSON null.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel> {
  static {
    FbSerializerProvider.register(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModelSerializer());
  }

  @Override
  public void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called first, so the provider is prepared for null values as well.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // edges is the only field written. A new model field needs a matching writeField line here and
    // a table entry in the deserializer.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
