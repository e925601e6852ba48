package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLResearchPollSurvey.
 */
public class GraphQLResearchPollSurveySerializer extends JsonSerializer<GraphQLResearchPollSurvey> {
  static {
    FbSerializerProvider.register(GraphQLResearchPollSurvey.class, new GraphQLResearchPollSurveySerializer());
  }

  @Override
  public void serialize(GraphQLResearchPollSurvey value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLResearchPollSurvey value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "actor", value.getActor());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_question", value.getFirstQuestion());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "questions", value.getQuestions());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "research_poll_complete_time", value.getResearchPollCompleteTime());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrl());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "user_question_history", value.getUserQuestionHistory());
  }
}
