/*
 * Writes an interests connection as a JSON object with one "nodes" field, and registers itself
 * with FbSerializerProvider when loaded.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAdTargetSpecificationInterestsConnectionSerializer extends JsonSerializer<GraphQLAdTargetSpecificationInterestsConnection> {

  static {
    FbSerializerProvider.register(GraphQLAdTargetSpecificationInterestsConnection.class, new GraphQLAdTargetSpecificationInterestsConnectionSerializer());
  }

  @Override
  public void serialize(
      GraphQLAdTargetSpecificationInterestsConnection value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Preparation happens before the null check, for null and non-null values alike.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      // A null model is written as JSON null.
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  
  /**
   * Leaves out the braces so another serializer can embed these fields in an object it already
   * opened.
   */
  public static void writeFields(GraphQLAdTargetSpecificationInterestsConnection value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", value.getNodes());
  }
}
