/*
 * Parcelable.Creator for GraphQLFriendingPossibilitiesEdge, rebuilding one from a Parcel through
 * its Parcel constructor and allocating typed arrays for newArray.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFriendingPossibilitiesEdge$1
  implements Parcelable.Creator<GraphQLFriendingPossibilitiesEdge> {
  @Override
  public GraphQLFriendingPossibilitiesEdge createFromParcel(Parcel source) {
    return (new GraphQLFriendingPossibilitiesEdge(source));
  }

  @Override
  public GraphQLFriendingPossibilitiesEdge[] newArray(int size) {
    return new GraphQLFriendingPossibilitiesEdge[size];
  }
}
