/*
 * Parcelable creator for GraphQLGraphSearchQueryFilterValuesConnection. createFromParcel hands the
 * parcel to the type's parcel constructor through fromParcel, and newArray returns a typed array
 * of the requested size through newTypedArray.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLGraphSearchQueryFilterValuesConnection$1 implements Parcelable.Creator
{
  GeneratedGraphQLGraphSearchQueryFilterValuesConnection$1()
  {
  }

  public Object createFromParcel(Parcel in)
  {
    return fromParcel(in);
  }

  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public GraphQLGraphSearchQueryFilterValuesConnection fromParcel(Parcel parcel) {
    return new GraphQLGraphSearchQueryFilterValuesConnection(parcel);
  }

  public GraphQLGraphSearchQueryFilterValuesConnection[] newTypedArray(int size) {
    return new GraphQLGraphSearchQueryFilterValuesConnection[size];
  }
}
