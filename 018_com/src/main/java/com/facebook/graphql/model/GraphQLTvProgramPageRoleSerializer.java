package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for GraphQLTvProgramPageRole
 */
public class GraphQLTvProgramPageRoleSerializer extends JsonSerializer<GraphQLTvProgramPageRole> {

  @Override
  public void serialize(GraphQLTvProgramPageRole graphQLTvProgramPageRole, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (graphQLTvProgramPageRole == null) {
      jsonGenerator.h();
    }
    jsonGenerator.f();
    writeFields(graphQLTvProgramPageRole, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  /**
   * Writes the five keys in a fixed order, using the same JSON names as the deserializer's
   * fieldMap. The model must be non-null because each getter is called on it directly.
   */
  public static void writeFields(GraphQLTvProgramPageRole graphQLTvProgramPageRole, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeListField(jsonGenerator, serializerProvider, "creators", graphQLTvProgramPageRole.getCreators());
    AutoGenJsonHelper.writeStringField(jsonGenerator, serializerProvider, "id", graphQLTvProgramPageRole.getId());
    AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "tv_program_genres", graphQLTvProgramPageRole.getTvProgramGenres());
    AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "tv_program_writers", graphQLTvProgramPageRole.getTvProgramWriters());
    AutoGenJsonHelper.writeStringField(jsonGenerator, serializerProvider, "url", graphQLTvProgramPageRole.getUrlString());
  }

  static {
    // Runs once, when this class is first initialized, and registers a single shared instance.
    FbSerializerProvider.registerSerializer(GraphQLTvProgramPageRole.class, new GraphQLTvProgramPageRoleSerializer());
  }
}
