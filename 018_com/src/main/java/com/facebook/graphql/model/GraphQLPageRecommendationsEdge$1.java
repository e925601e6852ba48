/*
 * Parcelable creator that rebuilds a GraphQLPageRecommendationsEdge through its package-private
 * Parcel constructor and gives the parcel framework typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLPageRecommendationsEdge$1 implements Parcelable.Creator<GraphQLPageRecommendationsEdge> {
  @Override
  public GraphQLPageRecommendationsEdge createFromParcel(Parcel source) {
    return new GraphQLPageRecommendationsEdge(source);
  }

  @Override
  public GraphQLPageRecommendationsEdge[] newArray(int size) {
    return new GraphQLPageRecommendationsEdge[size];
  }
}
