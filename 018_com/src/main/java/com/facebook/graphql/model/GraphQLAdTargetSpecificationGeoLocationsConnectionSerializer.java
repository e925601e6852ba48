/*
 * Writes a geo-locations connection as a JSON object holding a single "nodes" field, and registers
 * itself with FbSerializerProvider when loaded.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAdTargetSpecificationGeoLocationsConnectionSerializer extends JsonSerializer<GraphQLAdTargetSpecificationGeoLocationsConnection> {

  static {
    FbSerializerProvider.register(GraphQLAdTargetSpecificationGeoLocationsConnection.class, new GraphQLAdTargetSpecificationGeoLocationsConnectionSerializer());
  }

  @Override
  public void serialize(
      GraphQLAdTargetSpecificationGeoLocationsConnection value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so even a null value goes through it.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      // A null model becomes JSON null instead of an empty object.
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  
  /**
   * Writes only the fields, without braces, so callers can place them inside an object they have
   * already opened.
   */
  public static void writeFields(GraphQLAdTargetSpecificationGeoLocationsConnection value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", value.getNodes());
  }
}
