/*
 * Parcelable creator that rebuilds GraphQLTravelSlideshow objects from a Parcel and allocates
 * typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTravelSlideshow$1
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readTravelSlideshow(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return newTravelSlideshowArray(size);
  }

  public GraphQLTravelSlideshow readTravelSlideshow(Parcel parcel)
  {
    return new GraphQLTravelSlideshow(parcel);
  }

  public GraphQLTravelSlideshow[] newTravelSlideshowArray(int size)
  {
    // Slots start null; a negative size throws NegativeArraySizeException.
    return new GraphQLTravelSlideshow[size];
  }
}
