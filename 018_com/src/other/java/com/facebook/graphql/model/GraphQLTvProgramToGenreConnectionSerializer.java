/*
 * Writes a GraphQLTvProgramToGenreConnection as a JSON object holding only its "nodes" list, and
 * registers itself with FbSerializerProvider when the class loads. serialize writes null for a
 * null model and otherwise wraps writeFields in object braces.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for GraphQLTvProgramToGenreConnection
 */
public class GraphQLTvProgramToGenreConnectionSerializer extends JsonSerializer<GraphQLTvProgramToGenreConnection> {

  @Override
  public void serialize(GraphQLTvProgramToGenreConnection graphQLTvProgramToGenreConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so every call prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (graphQLTvProgramToGenreConnection == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(graphQLTvProgramToGenreConnection,jsonGenerator,serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLTvProgramToGenreConnection graphQLTvProgramToGenreConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Uses the key the connection deserializer maps back to the nodes field.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", graphQLTvProgramToGenreConnection.getNodes());
  }

  static {
    FbSerializerProvider.register(GraphQLTvProgramToGenreConnection.class, new GraphQLTvProgramToGenreConnectionSerializer());
  }
}
