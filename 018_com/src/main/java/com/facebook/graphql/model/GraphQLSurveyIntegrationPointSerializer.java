/*
 * Writes a GraphQLSurveyIntegrationPoint as a JSON object with the keys id, survey_session,
 * survey_start_url and url. It registers itself with FbSerializerProvider when the class is
 * loaded. serialize handles the null case and writes the object's braces. writeFields writes only
 * the key/value pairs in between, so a caller that writes the braces itself can reuse it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLSurveyIntegrationPointSerializer extends JsonSerializer<GraphQLSurveyIntegrationPoint> {

  static {
    FbSerializerProvider.register(GraphQLSurveyIntegrationPoint.class, new GraphQLSurveyIntegrationPointSerializer());
  }

  @Override
  public void serialize(GraphQLSurveyIntegrationPoint graphQLSurveyIntegrationPoint, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null instance becomes a JSON null, not an empty object.
    if (graphQLSurveyIntegrationPoint == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(graphQLSurveyIntegrationPoint, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLSurveyIntegrationPoint graphQLSurveyIntegrationPoint, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Keys go out in this fixed order. AutoGenJsonHelper decides how a null value is written.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", graphQLSurveyIntegrationPoint.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_session", graphQLSurveyIntegrationPoint.getSurveySession());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_start_url", graphQLSurveyIntegrationPoint.getSurveyStartUrl());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLSurveyIntegrationPoint.getUrl());
  }
}
