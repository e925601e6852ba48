/*
 * Serves as the Parcelable.Creator for GraphQLVideoList, so Android can restore parcelled models
 * and arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLVideoList through its Parcel constructor.
 */
final class GeneratedGraphQLVideoList$1 implements Parcelable.Creator<GraphQLVideoList> {
  @Override
  public GraphQLVideoList createFromParcel(Parcel source) {
    return new GraphQLVideoList(source);
  }

  @Override
  public GraphQLVideoList[] newArray(int size) {
    // Array slots start null.
    return new GraphQLVideoList[size];
  }
}
