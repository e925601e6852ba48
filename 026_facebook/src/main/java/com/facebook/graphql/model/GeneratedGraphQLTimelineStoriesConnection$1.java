/*
 * Parcelable creator that rebuilds GraphQLTimelineStoriesConnection objects from a Parcel and
 * allocates typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineStoriesConnection$1
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readStoriesConnection(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return newStoriesConnectionArray(size);
  }

  public GraphQLTimelineStoriesConnection readStoriesConnection(Parcel parcel)
  {
    // All field reading happens in the connection's Parcel constructor.
    return new GraphQLTimelineStoriesConnection(parcel);
  }

  public GraphQLTimelineStoriesConnection[] newStoriesConnectionArray(int size)
  {
    // Slots start null; a negative size throws NegativeArraySizeException.
    return new GraphQLTimelineStoriesConnection[size];
  }
}
