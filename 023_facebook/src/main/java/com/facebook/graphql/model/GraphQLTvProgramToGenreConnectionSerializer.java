/*
 * Writes a GraphQLTvProgramToGenreConnection as a JSON object holding the single key nodes, and
 * registers itself with FbObjectMapper when the class is first loaded.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTvProgramToGenreConnectionSerializer extends JsonSerializer<GraphQLTvProgramToGenreConnection> {
  static {
    FbObjectMapper.registerSerializer(
        GraphQLTvProgramToGenreConnection.class,
        new GraphQLTvProgramToGenreConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTvProgramToGenreConnection instance,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null instance becomes JSON null rather than an empty object, so writeFields is never
    // handed null.
    if (instance == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(instance, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void writeFields(GraphQLTvProgramToGenreConnection instance,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // Unlike the other serializers here, this reads nodes through getNodes() rather than the
    // field, so whatever the getter returns is what gets written.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", instance.getNodes());
  }
}
