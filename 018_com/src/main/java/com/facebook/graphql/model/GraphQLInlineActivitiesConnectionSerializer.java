/*
 * Writes a GraphQLInlineActivitiesConnection as JSON. A static initializer registers one shared
 * instance with FbSerializerProvider when the class is loaded. serialize writes JSON null for a
 * null connection; otherwise it writes an object whose only key is nodes.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLInlineActivitiesConnectionSerializer
  extends JsonSerializer<GraphQLInlineActivitiesConnection>
{
  static
  {
    FbSerializerProvider.register(GraphQLInlineActivitiesConnection.class, new GraphQLInlineActivitiesConnectionSerializer());
  }
  
  @Override
  public void serialize(GraphQLInlineActivitiesConnection connection, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    // The provider is prepared before the null check, so this also happens for null input.
    AutoGenJsonHelper.prepareProvider(provider);
    if (connection == null) {
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    writeFields(connection, generator, provider);
    generator.writeEndObject();
  }
  
  public static void writeFields(GraphQLInlineActivitiesConnection connection, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.writeField(generator, provider, "nodes", connection.nodes);
  }
}
