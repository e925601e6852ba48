/*
 * Writes a GraphQLTVAiringsForPageConnection as a JSON object with count and edges, and registers
 * itself with FbSerializerProvider when the class loads. serialize handles null and the object
 * braces. writeFields emits only the pairs, so a caller can embed them in an object it has opened
 * itself.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTVAiringsForPageConnectionSerializer extends JsonSerializer<GraphQLTVAiringsForPageConnection> {

  static {
    FbSerializerProvider.register(GraphQLTVAiringsForPageConnection.class, new GraphQLTVAiringsForPageConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTVAiringsForPageConnection graphQLTVAiringsForPageConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so it runs even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (graphQLTVAiringsForPageConnection == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(graphQLTVAiringsForPageConnection, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLTVAiringsForPageConnection graphQLTVAiringsForPageConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // count is boxed for writeField, so a count of 0 is still written rather than treated as
    // absent.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(graphQLTVAiringsForPageConnection.getCount()));
    // Each edge in the list is written through whatever serializer AutoGenJsonHelper resolves for
    // GraphQLTVAiringsForPageEdge.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", graphQLTVAiringsForPageConnection.getEdges());
  }
}
