/*
 * A street address model whose constructors forward to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Jackson reads this type only through GraphQLStreetAddressDeserializer and its key table.
 */
@JsonDeserialize(using = GraphQLStreetAddressDeserializer.class)
public class GraphQLStreetAddress extends GeneratedGraphQLStreetAddress {
  public GraphQLStreetAddress() {
    super();
  }

  public GraphQLStreetAddress(Parcel in) {
    super(in);
  }

  public GraphQLStreetAddress(GeneratedGraphQLStreetAddress$Builder builder) {
    super(builder);
  }
}
