/*
 * Parcelable creator that rebuilds a GraphQLFriendsConnection through its Parcel constructor and
 * allocates typed arrays of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFriendsConnection$1 implements Parcelable.Creator<GraphQLFriendsConnection> {
    @Override
    public GraphQLFriendsConnection createFromParcel(Parcel source) {
      return new GraphQLFriendsConnection(source);
    }

    @Override
    public GraphQLFriendsConnection[] newArray(int size) {
      return new GraphQLFriendsConnection[size];
    }

}
