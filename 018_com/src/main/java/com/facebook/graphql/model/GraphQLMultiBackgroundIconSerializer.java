/*
 * Writes a GraphQLMultiBackgroundIcon as a JSON object with the keys dark_icon, id and url,
 * matching the deserializer's table, and registers itself with FbSerializerProvider when the class
 * loads. A null value becomes JSON null. Otherwise writeFields fills the object between the start
 * and end markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for GraphQLMultiBackgroundIcon
 */
public class GraphQLMultiBackgroundIconSerializer extends JsonSerializer<GraphQLMultiBackgroundIcon> {
  @Override
  public void serialize(GraphQLMultiBackgroundIcon value, JsonGenerator jgen,
      SerializerProvider provider)
      throws IOException {

    // Runs before the null check, so the provider is prepared on every call.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }


  public static void writeFields(GraphQLMultiBackgroundIcon
      value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException {

    AutoGenJsonHelper.writeField(jgen, provider, "dark_icon", value.getDarkIcon());
    AutoGenJsonHelper.writeField(jgen, provider, "id", value.getId());
    // urlString is written under "url", the same key the deserializer maps back to that field.
    AutoGenJsonHelper.writeField(jgen, provider, "url", value.getUrlString());

  }

  static {
    FbSerializerProvider.register(GraphQLMultiBackgroundIcon.class, new GraphQLMultiBackgroundIconSerializer());
  }
}
