/*
 * Parcelable creator for GraphQLTimelineYearOverviewItemsConnection: createFromParcel and newArray
 * each forward to a typed helper that builds the object or the array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineYearOverviewItemsConnection$1
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readYearOverviewItemsConnection(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return newYearOverviewItemsConnectionArray(size);
  }

  public GraphQLTimelineYearOverviewItemsConnection readYearOverviewItemsConnection(Parcel parcel)
  {
    // Field reading is left to the connection's Parcel constructor.
    return new GraphQLTimelineYearOverviewItemsConnection(parcel);
  }

  public GraphQLTimelineYearOverviewItemsConnection[] newYearOverviewItemsConnectionArray(int size)
  {
    return new GraphQLTimelineYearOverviewItemsConnection[size];
  }
}
