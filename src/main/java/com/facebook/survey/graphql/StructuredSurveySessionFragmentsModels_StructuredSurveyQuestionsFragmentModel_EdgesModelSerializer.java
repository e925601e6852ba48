/*
 * Writes one EdgesModel as a JSON object with is_required, node and response_option_order, the
 * same three keys its deserializer maps. One instance is registered with FbSerializerProvider when
 * the class initializes. serialize handles null and the braces, and serializeFields writes the
 * pairs.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel> {
  static {
    FbSerializerProvider.register(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs ahead of the null check, so the provider is prepared even for a null edge.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Called between the braces; otherwise the pairs would land outside the object.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Writes the fields in the listed order, and the node value goes to writeField with the same
    // provider.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_required", value.isRequired);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "response_option_order", value.responseOptionOrder);
  }
}
