/*
 * Serializes GraphQLPageCouponsConnection as a JSON object with "count" and "nodes" keys, and
 * registers itself with the serializer provider when loaded. A null model produces a JSON null.
 * Otherwise writeFields supplies the members between the braces.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Auto-generated Serializer for GraphQLPageCouponsConnection
 */
public class GraphQLPageCouponsConnectionSerializer extends JsonSerializer<GraphQLPageCouponsConnection> {
  static {
    FbSerializerProvider.register(GraphQLPageCouponsConnection.class,
        new GraphQLPageCouponsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLPageCouponsConnection _page_coupons_connection, JsonGenerator _jgen, SerializerProvider _serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(_serializerProvider);
    if (_page_coupons_connection == null) {
      _jgen.writeNull();
      return;
    }

    _jgen.writeStartObject();
    writeFields(_page_coupons_connection, _jgen, _serializerProvider);
    _jgen.writeEndObject();
  }

  public static void writeFields(GraphQLPageCouponsConnection _page_coupons_connection, JsonGenerator _jgen, SerializerProvider _serializerProvider) throws IOException {
    // count is boxed so it can be written as an object value, and 0 is still written. nodes is
    // passed as getNodes returns it, possibly null.
    AutoGenJsonHelper.writeField(_jgen, _serializerProvider, "count", Integer.valueOf(_page_coupons_connection.getCount()));
    AutoGenJsonHelper.writeField(_jgen, _serializerProvider, "nodes", _page_coupons_connection.getNodes());
  }

}
