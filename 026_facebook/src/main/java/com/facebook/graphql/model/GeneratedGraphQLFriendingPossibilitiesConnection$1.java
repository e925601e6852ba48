/*
 * Parcelable.Creator for GraphQLFriendingPossibilitiesConnection: createFromParcel hands the
 * Parcel to that class's constructor, and newArray allocates a typed array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFriendingPossibilitiesConnection$1
  implements Parcelable.Creator<GraphQLFriendingPossibilitiesConnection> {
  @Override
  public GraphQLFriendingPossibilitiesConnection createFromParcel(Parcel source) {
    return (new GraphQLFriendingPossibilitiesConnection(source));
  }

  @Override
  public GraphQLFriendingPossibilitiesConnection[] newArray(int size) {
    return new GraphQLFriendingPossibilitiesConnection[size];
  }
}
