/*
 * Parcelable.Creator for GraphQLStoriesAboutPageConnection, used by Android when unparceling
 * single models or arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLStoriesAboutPageConnection through its Parcel constructor.
 */
final class GeneratedGraphQLStoriesAboutPageConnection$1 implements Parcelable.Creator<GraphQLStoriesAboutPageConnection> {
  @Override
  public GraphQLStoriesAboutPageConnection createFromParcel(Parcel source) {
    return new GraphQLStoriesAboutPageConnection(source);
  }

  @Override
  public GraphQLStoriesAboutPageConnection[] newArray(int size) {
    // The array holds nulls until filled.
    return new GraphQLStoriesAboutPageConnection[size];
  }
}
