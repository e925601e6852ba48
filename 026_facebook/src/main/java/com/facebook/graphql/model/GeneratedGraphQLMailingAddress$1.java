/*
 * Parcelable.Creator for GraphQLMailingAddress: createFromParcel delegates to readFromParcel,
 * which calls the GraphQLMailingAddress Parcel constructor, and newArray delegates to
 * newTypedArray for a sized GraphQLMailingAddress array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMailingAddress$1 implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public final GraphQLMailingAddress readFromParcel(Parcel parcel)
  {
     return new GraphQLMailingAddress(parcel);
  }
  public final GraphQLMailingAddress[] newTypedArray(int size) {
     return new GraphQLMailingAddress[size];
  }
}
