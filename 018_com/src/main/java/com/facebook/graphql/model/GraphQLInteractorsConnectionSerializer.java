package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Jackson serializer for GraphQLInteractorsConnection. The static block registers one shared
 * instance with FbSerializerProvider when this class is initialized.
 */
public class GraphQLInteractorsConnectionSerializer
  extends JsonSerializer<GraphQLInteractorsConnection>
{
  static
  {
    FbSerializerProvider.registerSerializer(GraphQLInteractorsConnection.class, new GraphQLInteractorsConnectionSerializer());
  }
  
  @Override
  public void serialize(GraphQLInteractorsConnection connection, JsonGenerator generator, SerializerProvider provider)
  {
    AutoGenJsonHelper.prepareProvider(provider);
    if (connection == null) {
      generator.h();
    }
    generator.f();
    writeFields(connection, generator, provider);
    generator.g();
  }
  
  /**
   * Writes only "nodes". Other fields of the connection are not written by this method.
   */
  public static void writeFields(GraphQLInteractorsConnection connection, JsonGenerator generator, SerializerProvider provider)
  {
    AutoGenJsonHelper.writeField(generator, provider, "nodes", connection.nodes);
  }
}
