/*
 * Model adding only no-argument and Parcel constructors, both forwarding unchanged to the
 * generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPageStarRatersEdge extends GeneratedGraphQLPageStarRatersEdge {
  public GraphQLPageStarRatersEdge() {
    super();
  }

  public GraphQLPageStarRatersEdge(Parcel in) {
    super(in);
  }
}
