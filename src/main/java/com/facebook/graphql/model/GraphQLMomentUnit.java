/*
 * Both constructors pass straight to GeneratedGraphQLMomentUnit: one is empty and one reads a
 * Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLMomentUnit extends GeneratedGraphQLMomentUnit {
  public GraphQLMomentUnit() {
    super();
  }

  public GraphQLMomentUnit(Parcel parcel) {
    super(parcel);
  }
}
