/*
 * Writes a GraphQLTvProgramPageRole as a JSON object using the same five keys the deserializer
 * reads, and registers itself with FbSerializerProvider when the class loads. serialize handles
 * null and the object braces, and writeFields emits only the key-value pairs.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for GraphQLTvProgramPageRole
 */
public class GraphQLTvProgramPageRoleSerializer extends JsonSerializer<GraphQLTvProgramPageRole> {

  @Override
  public void serialize(GraphQLTvProgramPageRole graphQLTvProgramPageRole, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (graphQLTvProgramPageRole == null) {
      // A null model becomes JSON null, not an empty object.
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(graphQLTvProgramPageRole, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * No braces are written here, so a caller can put these fields inside an object it opened
   * itself; keys use the JSON names, as "url" for getUrlString.
   */
  public static void writeFields(GraphQLTvProgramPageRole graphQLTvProgramPageRole, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creators", graphQLTvProgramPageRole.getCreators());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", graphQLTvProgramPageRole.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tv_program_genres", graphQLTvProgramPageRole.getTvProgramGenres());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tv_program_writers", graphQLTvProgramPageRole.getTvProgramWriters());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLTvProgramPageRole.getUrlString());
  }

  static {
    FbSerializerProvider.register(GraphQLTvProgramPageRole.class, new GraphQLTvProgramPageRoleSerializer());
  }
}
