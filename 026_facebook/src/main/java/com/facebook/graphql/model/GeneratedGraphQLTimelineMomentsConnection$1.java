/*
 * Parcelable creator that rebuilds GraphQLTimelineMomentsConnection objects from a Parcel and
 * makes typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineMomentsConnection$1
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readMomentsConnection(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return newMomentsConnectionArray(size);
  }

  public GraphQLTimelineMomentsConnection readMomentsConnection(Parcel parcel)
  {
    return new GraphQLTimelineMomentsConnection(parcel);
  }

  /**
   * The returned array holds only nulls. A size of zero gives an empty array, and a negative size
   * throws NegativeArraySizeException.
   */
  public GraphQLTimelineMomentsConnection[] newMomentsConnectionArray(int size)
  {
    return new GraphQLTimelineMomentsConnection[size];
  }
}
