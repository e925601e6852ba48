/*
 * Android Parcelable creator that rebuilds a story action link through its Parcel constructor and
 * allocates typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLStoryActionLinkCreator implements Parcelable.Creator {
  @Override
  public GraphQLStoryActionLink createFromParcel(Parcel source) {
    return new GraphQLStoryActionLink(source);
  }
  
  @Override
  public GraphQLStoryActionLink[] newArray(int size) {
    return new GraphQLStoryActionLink[size];
  }
}
