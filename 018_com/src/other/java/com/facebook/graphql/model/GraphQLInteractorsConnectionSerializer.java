/*
 * Writes a GraphQLInteractorsConnection as JSON, with one shared instance registered with
 * FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLInteractorsConnectionSerializer
  extends JsonSerializer<GraphQLInteractorsConnection>
{
  static
  {
    FbSerializerProvider.register(GraphQLInteractorsConnection.class, new GraphQLInteractorsConnectionSerializer());
  }
  
  @Override
  public void serialize(GraphQLInteractorsConnection connection, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null connection writes JSON null; any other, including the shared EMPTY instance, becomes
    // an object.
    if (connection == null) {
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    writeFields(connection, generator, provider);
    generator.writeEndObject();
  }
  
  public static void writeFields(GraphQLInteractorsConnection connection, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    // nodes is the only key written, read from the field the connection inherits from its
    // generated base class.
    AutoGenJsonHelper.writeField(generator, provider, "nodes", connection.nodes);
  }
}
