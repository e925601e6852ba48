/*
 * Writes a StructuredSurveyNestedControlNodeFragmentModel as a JSON object whose eight keys are
 * the ones the matching deserializer maps back to fields, so the output can be read back field by
 * field. One instance is registered with FbSerializerProvider when the class initializes.
 * serialize writes null or the braces and hands the inner pairs to serializeFields.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel> {
  static {
    FbSerializerProvider.register(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelSerializer());
  }

  @Override
  public void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even for a null value.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Placed between the start and end of the object so the pairs land inside this object's
    // braces.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The key order here sets the order in the output: the branch fields first, then the next-page
    // indices, the node type and the response map.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "branch_default_page_index", value.branchDefaultPageIndex);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "branch_question_id", value.branchQuestionId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "branch_subquestion_index", value.branchSubquestionIndex);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "direct_next_page_index", value.directNextPageIndex);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "random_next_page_indices", value.randomNextPageIndices);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "qe_next_page_index", value.qeNextPageIndex);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node_type", value.nodeType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "branch_response_map", value.branchResponseMap);
  }
}
