/*
 * Parcelable creator that rebuilds a GraphQLPageRecommendationsConnection through its
 * package-private Parcel constructor and gives the parcel framework typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLPageRecommendationsConnection$1 implements Parcelable.Creator<GraphQLPageRecommendationsConnection> {
  @Override
  public GraphQLPageRecommendationsConnection createFromParcel(Parcel source) {
    return new GraphQLPageRecommendationsConnection(source);
  }

  @Override
  public GraphQLPageRecommendationsConnection[] newArray(int size) {
    // Slots in the new array start out null.
    return new GraphQLPageRecommendationsConnection[size];
  }
}
