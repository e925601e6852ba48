/*
 * Writes a GraphQLAdGeoLocation to JSON. serialize prepares the provider, writes JSON null for a
 * null value, and otherwise wraps writeFields in object start and end markers. writeFields emits
 * the five keys that GraphQLAdGeoLocationDeserializer maps, in a fixed order, and can also fill an
 * object that another writer opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLAdGeoLocation.
 */
public class GraphQLAdGeoLocationSerializer extends JsonSerializer<GraphQLAdGeoLocation> {
  static {
    FbSerializerProvider.register(GraphQLAdGeoLocation.class, new GraphQLAdGeoLocationSerializer());
  }

  @Override
  public void serialize(GraphQLAdGeoLocation value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null becomes JSON null, so writeFields never sees a null location.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Start and end must stay paired around writeFields, which writes only key/value pairs.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLAdGeoLocation value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "country_code", value.getCountryCode());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "key", value.getKey());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "location_type", value.getLocationType());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", value.getName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "region_key", value.getRegionKey());
  }
}
