/*
 * Writes a StructuredSurveyResponseOptionFragmentModel as a JSON object with option_value then
 * option_text, the two keys its deserializer reads back. One instance is registered with
 * FbSerializerProvider when the class initializes, and a null option becomes JSON null.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel> {
  static {
    FbSerializerProvider.register(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelSerializer());
  }

  @Override
  public void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even for a null option.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Called only for a non-null value, between the object braces.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // A new model field needs a line here and an entry in the deserializer table.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "option_value", value.optionValue);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "option_text", value.optionText);
  }
}
