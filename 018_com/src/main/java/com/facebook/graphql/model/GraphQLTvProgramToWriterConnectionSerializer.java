/*
 * Writes a GraphQLTvProgramToWriterConnection as a JSON object whose only key is "nodes". Loading
 * the class runs the static block, which registers one shared serializer instance with
 * FbSerializerProvider. serialize prepares the provider, handles null, opens the object and hands
 * the body to writeFields, which a caller can also use directly to add the same key to an object
 * it has already opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTvProgramToWriterConnectionSerializer extends JsonSerializer<GraphQLTvProgramToWriterConnection> {
  static {
    FbSerializerProvider.register(GraphQLTvProgramToWriterConnection.class, new GraphQLTvProgramToWriterConnectionSerializer());
  }

  @Override
  public void serialize(
      GraphQLTvProgramToWriterConnection graphQLTvProgramToWriterConnection,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null rather than an empty object, so readers can tell the two
    // apart.
    if (graphQLTvProgramToWriterConnection == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(graphQLTvProgramToWriterConnection, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(
      GraphQLTvProgramToWriterConnection graphQLTvProgramToWriterConnection,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", graphQLTvProgramToWriterConnection.getNodes());
  }
}
