/*
 * Parcelable creator for GraphQLGraphSearchQueryFilter. The untyped Creator methods forward to
 * typed helpers, so a caller holding this class gets a GraphQLGraphSearchQueryFilter, or an array
 * of them, without casting.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLGraphSearchQueryFilter$1 implements Parcelable.Creator
{
  GeneratedGraphQLGraphSearchQueryFilter$1()
  {
  }

  public Object createFromParcel(Parcel in)
  {
    return fromParcel(in);
  }

  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public GraphQLGraphSearchQueryFilter fromParcel(Parcel parcel) {
    return new GraphQLGraphSearchQueryFilter(parcel);
  }

  public GraphQLGraphSearchQueryFilter[] newTypedArray(int size) {
    return new GraphQLGraphSearchQueryFilter[size];
  }
}
