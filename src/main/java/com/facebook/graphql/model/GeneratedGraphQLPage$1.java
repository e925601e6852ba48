/*
 * Android Parcelable creator for GraphQLPage; newArray returns an array of the requested size
 * whose slots all start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPage through its Parcel constructor.
 */
final class GeneratedGraphQLPage$1 implements Parcelable.Creator<GraphQLPage> {
  @Override
  public GraphQLPage createFromParcel(Parcel source) {
    return new GraphQLPage(source);
  }

  @Override
  public GraphQLPage[] newArray(int size) {
    return new GraphQLPage[size];
  }
}
