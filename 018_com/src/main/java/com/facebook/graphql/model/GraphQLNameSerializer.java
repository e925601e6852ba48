/*
 * Writes a name as a JSON object with locale, parts and text, the keys GraphQLNameDeserializer
 * reads back, and registers itself with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLNameSerializer extends JsonSerializer<GraphQLName> {
  static {
    FbSerializerProvider.register(GraphQLName.class, new GraphQLNameSerializer());
  }
  @Override
  public void serialize(final GraphQLName value, final JsonGenerator jgen, final SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input writes JSON null and skips the object entirely.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Static and brace-free, so other code can use it to add these three members to an object it has
   * already opened.
   */
  public static void serializeFields(final GraphQLName value, final JsonGenerator jgen, final SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "locale", value.getLocale());
    AutoGenJsonHelper.writeField(jgen, provider, "parts", value.getParts());
    AutoGenJsonHelper.writeField(jgen, provider, "text", value.getText());
  }

}
