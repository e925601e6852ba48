/*
 * Android Parcelable creator for GraphQLMutualFriendsConnection: createFromParcel goes through
 * createModel to the Parcel constructor, and newArray goes through createArray to a typed array of
 * the requested size, with null slots.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMutualFriendsConnection$1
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

  public GraphQLMutualFriendsConnection createModel (Parcel source) {
    return new GraphQLMutualFriendsConnection(source);
  }

  public GraphQLMutualFriendsConnection[] createArray (int count) {
    return new GraphQLMutualFriendsConnection[count];
  }
}
