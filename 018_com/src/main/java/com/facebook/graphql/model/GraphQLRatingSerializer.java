/*
 * Writes a GraphQLRating as a JSON object whose keys match the ones the deserializer maps,
 * registering itself with the serializer provider when the class loads. A null rating is written
 * as JSON null instead of an object.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLRatingSerializer extends JsonSerializer<GraphQLRating> {
  static {
    FbSerializerProvider.register(GraphQLRating.class, new GraphQLRatingSerializer());
  }

  @Override
  public void serialize(GraphQLRating value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    // The provider is prepared before the null check, so this happens even for null values.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  public static void writeFields(GraphQLRating _value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    // Emits only the key-value pairs, leaving the object braces to the caller; the numeric getters
    // are boxed so all four go through the same object-taking writeField.
    AutoGenJsonHelper.writeField(jgen, provider, "histogram", _value.getHistogram());
    AutoGenJsonHelper.writeField(jgen, provider, "rating_count", Integer.valueOf(_value.getRatingCount()));
    AutoGenJsonHelper.writeField(jgen, provider, "scale", Integer.valueOf(_value.getScale()));
    AutoGenJsonHelper.writeField(jgen, provider, "value", Double.valueOf(_value.getValue()));
  }
}
