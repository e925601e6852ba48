/*
 * Writes a GraphQLPageVisitsConnection as a JSON object with a single count key. The static block
 * registers the serializer with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLPageVisitsConnectionSerializer extends JsonSerializer<GraphQLPageVisitsConnection> {

  // Registers this serializer with the provider.
  static {
    FbSerializerProvider.register(GraphQLPageVisitsConnection.class, new GraphQLPageVisitsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLPageVisitsConnection model, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // A null model is written as JSON null, after the provider has been prepared.
    AutoGenJsonHelper.prepareProvider(provider);
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(model, jgen, provider);
    jgen.writeEndObject();
  }

  public static void serializeFields(GraphQLPageVisitsConnection model, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    // Writes the key without braces so callers can embed it in an object they opened themselves.
    // The int is boxed to fit writeField.
    AutoGenJsonHelper.writeField(jgen, provider, "count", Integer.valueOf(model.getCount()));
  }
}
