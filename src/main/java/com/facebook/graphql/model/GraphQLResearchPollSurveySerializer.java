/*
 * Writes a survey as one JSON object with five keys in fixed order: actor, first_question, id,
 * questions, url. serialize handles null and the enclosing braces; writeFields emits the keys,
 * reading most values straight from package-visible fields.
 */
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
    // A null survey becomes JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLResearchPollSurvey value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "actor", value.actor);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_question", value.firstQuestion);
    // The id alone goes through its getter; the other four are read as fields.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "questions", value.questions);
    // The JSON key "url" is fed from the field urlString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.urlString);
  }
}
