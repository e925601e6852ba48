/*
 * Parcelable.Creator for GraphQLFollowUpFeedUnitsEdge: createFromParcel calls readFromParcel,
 * which runs the model's Parcel constructor, and newArray calls createArray, which returns an
 * array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFollowUpFeedUnitsEdge$1 implements Parcelable.Creator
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
  
  public GraphQLFollowUpFeedUnitsEdge readFromParcel(Parcel in)
  {
    return new GraphQLFollowUpFeedUnitsEdge(in);
  }
  
  public GraphQLFollowUpFeedUnitsEdge[] createArray(int size)
  {
    return new GraphQLFollowUpFeedUnitsEdge[size];
  }
}
