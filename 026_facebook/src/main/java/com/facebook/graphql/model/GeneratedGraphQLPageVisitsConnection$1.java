/*
 * Parcelable creator for GraphQLPageVisitsConnection; its untyped methods forward to typed ones
 * that run the Parcel constructor or make a typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageVisitsConnection$1 implements Parcelable.Creator {
  public GraphQLPageVisitsConnection createTyped(Parcel parcel) {
    return new GraphQLPageVisitsConnection(parcel);
  }
  
  public GraphQLPageVisitsConnection[] createTypedArray(int size) {
    return new GraphQLPageVisitsConnection[size];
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
