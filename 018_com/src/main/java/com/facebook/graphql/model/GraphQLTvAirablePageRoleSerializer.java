/*
 * Writes a GraphQLTvAirablePageRole as a JSON object with the single key tv_airings, or as a JSON
 * null for a null value. Registration with FbSerializerProvider happens once at class load.
 * serialize opens and closes the object and delegates its contents to writeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link GraphQLTvAirablePageRole}
 */
public class GraphQLTvAirablePageRoleSerializer extends JsonSerializer<GraphQLTvAirablePageRole> {
  static {
    FbSerializerProvider.register(GraphQLTvAirablePageRole.class, new GraphQLTvAirablePageRoleSerializer());
  }

  @Override
  public void serialize(GraphQLTvAirablePageRole value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model produces the token null rather than an empty object.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Emits only the field, without braces, so a caller can merge it into an object it has already
   * opened.
   */
  public static void writeFields(GraphQLTvAirablePageRole value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "tv_airings", value.getTvAirings());
  }
}
