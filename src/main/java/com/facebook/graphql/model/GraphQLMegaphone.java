/*
 * Both constructors pass straight to GeneratedGraphQLMegaphone: one is empty and one reads a
 * Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLMegaphone extends GeneratedGraphQLMegaphone {
  public GraphQLMegaphone() {
    super();
  }

  public GraphQLMegaphone(Parcel parcel) {
    super(parcel);
  }
}
