/*
 * Parcelable.Creator for GraphQLMailingAddressesConnection whose Object-typed interface methods
 * forward to two typed helpers: one builds an instance through its Parcel constructor, the other
 * allocates a GraphQLMailingAddressesConnection array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMailingAddressesConnection$1 implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public final GraphQLMailingAddressesConnection readFromParcel(Parcel parcel)
  {
     return new GraphQLMailingAddressesConnection(parcel);
  }
  public final GraphQLMailingAddressesConnection[] newTypedArray(int size) {
     return new GraphQLMailingAddressesConnection[size];
  }
}
