/*
 * Serializes GraphQLPageChildLocationsConnection as a JSON object with "count" and "nodes" keys,
 * and registers itself with the serializer provider on class load. serialize writes null for a
 * null model. Otherwise it wraps the output of writeFields in object braces, so writeFields alone
 * emits only the members.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Auto-generated Serializer for GraphQLPageChildLocationsConnection
 */
public class GraphQLPageChildLocationsConnectionSerializer extends JsonSerializer<GraphQLPageChildLocationsConnection> {
  static {
    FbSerializerProvider.register(GraphQLPageChildLocationsConnection.class,
        new GraphQLPageChildLocationsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLPageChildLocationsConnection _page_child_locations_connection, JsonGenerator _jgen, SerializerProvider _serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(_serializerProvider);
    if (_page_child_locations_connection == null) {
      _jgen.writeNull();
      return;
    }

    _jgen.writeStartObject();
    writeFields(_page_child_locations_connection, _jgen, _serializerProvider);
    _jgen.writeEndObject();
  }

  public static void writeFields(GraphQLPageChildLocationsConnection _page_child_locations_connection, JsonGenerator _jgen, SerializerProvider _serializerProvider) throws IOException {
    // count is boxed with Integer.valueOf so the primitive can be passed as an object, and a count
    // of 0 is still written. nodes is passed exactly as getNodes returns it, which may be null.
    AutoGenJsonHelper.writeField(_jgen, _serializerProvider, "count", Integer.valueOf(_page_child_locations_connection.getCount()));
    AutoGenJsonHelper.writeField(_jgen, _serializerProvider, "nodes", _page_child_locations_connection.getNodes());
  }

}
