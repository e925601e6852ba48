/*
 * Writes a GraphQLStructuredSurvey as a JSON object with seven keys, or as JSON null for a null
 * value. The static block registers the serializer with FbSerializerProvider when the class loads.
 * serialize writes the object's braces and hands the keys between them to the static
 * serializeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLStructuredSurveySerializer extends JsonSerializer<GraphQLStructuredSurvey> {
  static {
    FbSerializerProvider.register(GraphQLStructuredSurvey.class, new GraphQLStructuredSurveySerializer());
  }

  @Override
  public void serialize(GraphQLStructuredSurvey value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  public static void serializeFields(GraphQLStructuredSurvey value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Keys are written in this fixed order. Nested values such as first_question and questions are
    // passed to writeField as they are.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "first_question", value.firstQuestion);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "id", value.id);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "name", value.name);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "owner", value.owner);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "questions", value.questions);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "survey_flow_type", value.surveyFlowType);
    // The JSON key "url" is filled from the Java field urlString, so here the key and the field
    // name differ.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "url", value.urlString);
  }
}
