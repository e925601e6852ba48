/*
 * Parcelable creator for GraphQLPageRoleSet: createFromParcel and newArray delegate to typed
 * helpers that call the model's Parcel constructor and allocate a typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageRoleSet$1 implements Parcelable.Creator {
  public GraphQLPageRoleSet createTyped(Parcel parcel) {
    return new GraphQLPageRoleSet(parcel);
  }
  
  public GraphQLPageRoleSet[] createTypedArray(int size) {
    return new GraphQLPageRoleSet[size];
  }
  
  @Override
  public Object createFromParcel(Parcel parcel) {
    return createTyped(parcel);
  }
  
  @Override
  public Object[] newArray(int size) {
    // The returned array is a GraphQLPageStarRatersConnection[] even though the declared type is
    // Object[].
    return createTypedArray(size);
  }
}
