/*
 * Android Parcelable creator for GraphQLMomentUnit: createFromParcel forwards to createModel,
 * which calls the Parcel constructor, and newArray forwards to createArray, which allocates a
 * typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMomentUnit$1
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel source)
  {
    return createModel(source);
  }

  public Object[] newArray(int size)
  {
    return createArray(size);
  }

  public GraphQLMomentUnit createModel (Parcel source) {
    return new GraphQLMomentUnit(source);
  }

  public GraphQLMomentUnit[] createArray (int count) {
    return new GraphQLMomentUnit[count];
  }
}
