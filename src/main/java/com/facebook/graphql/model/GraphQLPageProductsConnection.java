/*
 * Model that adds only constructors, each forwarding unchanged to the generated parent holding
 * count, nodes and paging info; the annotations point Jackson at the connection serializer and
 * deserializer defined alongside it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPageProductsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLPageProductsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPageProductsConnection extends GeneratedGraphQLPageProductsConnection {
  public GraphQLPageProductsConnection() {
    super();
  }

  protected GraphQLPageProductsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPageProductsConnection(GraphQLPageProductsConnection$Builder builder) {
    super(builder);
  }
}
