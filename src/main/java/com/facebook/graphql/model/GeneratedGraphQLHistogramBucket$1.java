/*
 * Android's Parcel code calls this Creator, through the model's CREATOR field, to unmarshal
 * GraphQLHistogramBucket models and to allocate typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLHistogramBucket through its Parcel constructor.
 */
final class GeneratedGraphQLHistogramBucket$1 implements Parcelable.Creator<GraphQLHistogramBucket> {
  @Override
  public GraphQLHistogramBucket createFromParcel(Parcel source) {
    return new GraphQLHistogramBucket(source);
  }

  @Override
  public GraphQLHistogramBucket[] newArray(int size) {
    return new GraphQLHistogramBucket[size];
  }
}
