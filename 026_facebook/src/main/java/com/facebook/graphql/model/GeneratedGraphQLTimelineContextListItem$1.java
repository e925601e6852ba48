/*
 * Parcelable creator that rebuilds GraphQLTimelineContextListItem objects from a Parcel and
 * allocates typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineContextListItem$1
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    // Delegates to the typed helper, so the item's Parcel constructor does the field-by-field
    // reads.
    return readContextListItem(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return newContextListItemArray(size);
  }

  public GraphQLTimelineContextListItem readContextListItem(Parcel parcel)
  {
    return new GraphQLTimelineContextListItem(parcel);
  }

  public GraphQLTimelineContextListItem[] newContextListItemArray(int size)
  {
    return new GraphQLTimelineContextListItem[size];
  }
}
