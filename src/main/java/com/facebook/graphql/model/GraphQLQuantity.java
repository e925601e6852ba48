/*
 * Model for a quantity; both constructors forward to GeneratedGraphQLQuantity unchanged.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLQuantity extends GeneratedGraphQLQuantity {
  public GraphQLQuantity() {
    super();
  }

  public GraphQLQuantity(Parcel parcel) {
    super(parcel);
  }
}
