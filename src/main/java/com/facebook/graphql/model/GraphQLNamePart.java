/*
 * Three constructors pass straight to GeneratedGraphQLNamePart: an empty one, one from a Parcel
 * and one from a GraphQLNamePart$Builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLNamePart extends GeneratedGraphQLNamePart {
  public GraphQLNamePart() {
    super();
  }

  public GraphQLNamePart(Parcel in) {
    super(in);
  }

  public GraphQLNamePart(GraphQLNamePart$Builder builder) {
    super(builder);
  }
}
