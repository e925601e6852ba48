/*
 * Parcelable.Creator for GraphQLUser: it rebuilds a user by handing the Parcel to GraphQLUser's
 * constructor, and it makes user arrays of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLUser$1 implements Parcelable.Creator<GraphQLUser> {
  @Override
  public GraphQLUser createFromParcel(Parcel source) {
    return new GraphQLUser(source);
  }

  @Override
  public GraphQLUser[] newArray(int size) {
    return new GraphQLUser[size];
  }
}
