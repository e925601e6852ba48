/*
 * Parcelable creator for GraphQLTimelineContextListItemsConnection: createFromParcel and newArray
 * each forward to a typed helper.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineContextListItemsConnection$1
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readContextListItemsConnection(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return newContextListItemsConnectionArray(size);
  }

  public GraphQLTimelineContextListItemsConnection readContextListItemsConnection(Parcel parcel)
  {
    // Reading is left entirely to the connection's Parcel constructor, which must consume fields
    // in the order they were written.
    return new GraphQLTimelineContextListItemsConnection(parcel);
  }

  public GraphQLTimelineContextListItemsConnection[] newContextListItemsConnectionArray(int size)
  {
    return new GraphQLTimelineContextListItemsConnection[size];
  }
}
