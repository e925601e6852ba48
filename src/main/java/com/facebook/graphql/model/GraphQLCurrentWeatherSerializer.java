/*
 * Writes GraphQLCurrentWeather as a JSON object with four keys, registering itself with
 * FbSerializerProvider when the class loads. A null value becomes JSON null. writeFields emits the
 * keys without braces, so serialize wraps it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLCurrentWeather.
 */
public class GraphQLCurrentWeatherSerializer extends JsonSerializer<GraphQLCurrentWeather> {
  static {
    // Happens only when this class is first loaded.
    FbSerializerProvider.register(GraphQLCurrentWeather.class, new GraphQLCurrentWeatherSerializer());
  }

  @Override
  public void serialize(GraphQLCurrentWeather value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Provider preparation runs even for a null value.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Braces come from here; writeFields only adds the keys.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static, so a caller with an already open object can reuse it.
   */
  public static void writeFields(GraphQLCurrentWeather value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "description", value.getDescription());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon", value.getIcon());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "temperature_quantity", value.getTemperatureQuantity());
    // The url key is read from getUrlString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrlString());
  }
}
