/*
 * Writes an ad target specification as one JSON object with five keys in a fixed order: genders,
 * geo_locations, interests, max_age and min_age. It registers itself with FbSerializerProvider
 * when the class loads, and serialize wraps writeFields in the object braces.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAdTargetSpecificationSerializer extends JsonSerializer<GraphQLAdTargetSpecification> {

  static {
    FbSerializerProvider.register(GraphQLAdTargetSpecification.class, new GraphQLAdTargetSpecificationSerializer());
  }

  @Override
  public void serialize(
      GraphQLAdTargetSpecification value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so a null value still prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      // Null becomes JSON null rather than an object.
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  
  /**
   * The key order below is the order the keys appear in the output.
   */
  public static void writeFields(GraphQLAdTargetSpecification value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "genders", value.getGenders());
    // The nested connection values are handed to writeField as they are.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "geo_locations", value.getGeoLocations());
    AutoGenJsonHelper.writeField(jg, serializerProvider, "interests", value.getInterests());
    // Both ages are passed as Integer objects, max_age before min_age.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "max_age", Integer.valueOf(value.getMaxAge()));
    AutoGenJsonHelper.writeField(jg, serializerProvider, "min_age", Integer.valueOf(value.getMinAge()));
  }
}
