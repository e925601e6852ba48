/*
 * Writes an EdgesModel$NodeModel as a JSON object with the six keys its deserializer maps:
 * allow_write_in_response, body, id, question_class, response_options and subquestion_labels. An
 * instance is registered with FbSerializerProvider on class initialization. serialize writes JSON
 * null for a null node, and otherwise wraps the output of serializeFields in braces.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModel_NodeModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel> {
  static {
    FbSerializerProvider.register(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModel_NodeModelSerializer());
  }

  @Override
  public void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so the provider is prepared for null nodes too.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // All six pairs are written between the start and end of the object.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * The order differs from the question fragment serializer, starting with allow_write_in_response
   * rather than id. The deserializer looks keys up by name, so the order does not affect reading
   * back.
   */
  public static void serializeFields(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "allow_write_in_response", value.allowWriteInResponse);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "body", value.body);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "question_class", value.questionClass);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "response_options", value.responseOptions);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subquestion_labels", value.subquestionLabels);
  }
}
