/*
 * Writes a GraphQLStructuredSurveyResponseOption as JSON. Null becomes JSON null; otherwise the
 * output is an object with "option_text" and "option_value". The serializer is registered with
 * FbSerializerProvider once, when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLStructuredSurveyResponseOptionSerializer extends JsonSerializer<GraphQLStructuredSurveyResponseOption> {
  static {
    FbSerializerProvider.register(GraphQLStructuredSurveyResponseOption.class, new GraphQLStructuredSurveyResponseOptionSerializer());
  }

  @Override
  public void serialize(GraphQLStructuredSurveyResponseOption value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step runs for null values too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Writes just the keys, without opening or closing the object, so a caller can embed them in an
   * object it has already started.
   */
  public static void serializeFields(GraphQLStructuredSurveyResponseOption value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "option_text", value.optionText);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "option_value", value.optionValue);
  }
}
