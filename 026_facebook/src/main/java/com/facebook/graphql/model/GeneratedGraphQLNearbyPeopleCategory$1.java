/*
 * Android Parcelable creator for GraphQLNearbyPeopleCategory: createFromParcel forwards to
 * createModel, which calls the Parcel constructor, and newArray forwards to createArray, which
 * allocates a typed array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLNearbyPeopleCategory$1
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

  public GraphQLNearbyPeopleCategory createModel (Parcel source) {
    return new GraphQLNearbyPeopleCategory(source);
  }

  public GraphQLNearbyPeopleCategory[] createArray (int count) {
    return new GraphQLNearbyPeopleCategory[count];
  }
}
