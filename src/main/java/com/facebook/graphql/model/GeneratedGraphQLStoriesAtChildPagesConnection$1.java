/*
 * Parcelable.Creator for GraphQLStoriesAtChildPagesConnection that Android uses when unparceling
 * one model or a typed array of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLStoriesAtChildPagesConnection through its Parcel constructor.
 */
final class GeneratedGraphQLStoriesAtChildPagesConnection$1 implements Parcelable.Creator<GraphQLStoriesAtChildPagesConnection> {
  @Override
  public GraphQLStoriesAtChildPagesConnection createFromParcel(Parcel source) {
    return new GraphQLStoriesAtChildPagesConnection(source);
  }

  @Override
  public GraphQLStoriesAtChildPagesConnection[] newArray(int size) {
    // Elements are null until the caller fills them.
    return new GraphQLStoriesAtChildPagesConnection[size];
  }
}
