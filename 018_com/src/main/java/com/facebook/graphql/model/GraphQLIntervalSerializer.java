/*
 * Writes a GraphQLInterval as a JSON object with integer lower_bound and upper_bound fields, and
 * registers itself with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLIntervalSerializer extends JsonSerializer<GraphQLInterval> {
  static {
    FbSerializerProvider.register(GraphQLInterval.class, new GraphQLIntervalSerializer());
  }
  @Override
  public void serialize(GraphQLInterval value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as JSON null instead of an object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields, without braces, so the caller supplies the enclosing object as
   * serialize does. The key names match the ones GraphQLIntervalDeserializer maps.
   */
  public static void serializeFields(GraphQLInterval graphQLInterval, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "lower_bound", Integer.valueOf(graphQLInterval.getLowerBound()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "upper_bound", Integer.valueOf(graphQLInterval.getUpperBound()));
  }
}
