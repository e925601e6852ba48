/*
 * Mailing address model; its empty and Parcel constructors defer entirely to the generated base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLMailingAddress extends GeneratedGraphQLMailingAddress {
  public GraphQLMailingAddress() {
    super();
  }

  public GraphQLMailingAddress(Parcel p) {
    super(p);
  }
}
