/*
 * Parcelable.Creator for GraphQLFollowUpFeedUnitsConnection; the untyped entry points
 * createFromParcel and newArray forward to readFromParcel, which uses the Parcel constructor, and
 * to createArray, which is sized exactly as requested.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFollowUpFeedUnitsConnection$1 implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readFromParcel(parcel);
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return createArray(size);
  }
  
  public GraphQLFollowUpFeedUnitsConnection readFromParcel(Parcel in)
  {
    return new GraphQLFollowUpFeedUnitsConnection(in);
  }
  
  public GraphQLFollowUpFeedUnitsConnection[] createArray(int size)
  {
    return new GraphQLFollowUpFeedUnitsConnection[size];
  }
}
