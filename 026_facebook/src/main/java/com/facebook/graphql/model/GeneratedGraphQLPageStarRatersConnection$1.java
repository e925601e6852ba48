/*
 * Parcelable creator for GraphQLPageStarRatersConnection, forwarding the untyped createFromParcel
 * and newArray calls to typed helpers.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageStarRatersConnection$1 implements Parcelable.Creator {
  public GraphQLPageStarRatersConnection createTyped(Parcel parcel) {
    return new GraphQLPageStarRatersConnection(parcel);
  }
  
  public GraphQLPageStarRatersConnection[] createTypedArray(int size) {
    return new GraphQLPageStarRatersConnection[size];
  }
  
  @Override
  public Object createFromParcel(Parcel parcel) {
    return createTyped(parcel);
  }
  
  @Override
  public Object[] newArray(int size) {
    return createTypedArray(size);
  }
}
