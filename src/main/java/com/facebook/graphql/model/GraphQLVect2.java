/*
 * Model whose constructors only forward to GeneratedGraphQLVect2: empty, from a Parcel, or from a
 * builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLVect2 extends GeneratedGraphQLVect2 {
  public GraphQLVect2() {
    super();
  }

  public GraphQLVect2(Parcel p) {
    super(p);
  }

  public GraphQLVect2(GeneratedGraphQLVect2$Builder builder) {
    super(builder);
  }
}
