/*
 * Location model whose three constructors (empty, Parcel, generated builder) each defer entirely
 * to the generated base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLLocation extends GeneratedGraphQLLocation {
  public GraphQLLocation() {
    super();
  }

  public GraphQLLocation(Parcel parcel) {
    super(parcel);
  }

  public GraphQLLocation(GeneratedGraphQLLocation$Builder builder) {
    super(builder);
  }
}
