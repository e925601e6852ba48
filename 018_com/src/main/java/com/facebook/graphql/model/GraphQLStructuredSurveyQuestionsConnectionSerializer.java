/*
 * Writes a GraphQLStructuredSurveyQuestionsConnection as JSON. A null value becomes JSON null; any
 * other value becomes an object whose only key is "nodes". The serializer registers itself with
 * FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLStructuredSurveyQuestionsConnectionSerializer extends JsonSerializer<GraphQLStructuredSurveyQuestionsConnection> {
  static {
    FbSerializerProvider.register(GraphQLStructuredSurveyQuestionsConnection.class, new GraphQLStructuredSurveyQuestionsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLStructuredSurveyQuestionsConnection value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    // serializeFields writes only the keys, not the braces, so it can also fill an object that
    // another writer has opened.
    serializeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  public static void serializeFields(GraphQLStructuredSurveyQuestionsConnection value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", value.nodes);
  }
}
