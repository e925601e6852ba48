/*
 * Parcelable creator for GraphQLArticleChainingFeedUnit, whose untyped platform callbacks forward
 * to typed helpers that rebuild one model or allocate an array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLArticleChainingFeedUnit$1 implements Parcelable.Creator {
  GeneratedGraphQLArticleChainingFeedUnit$1() {
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return createModel(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newModelArray(size);
  }

  public GraphQLArticleChainingFeedUnit createModel(Parcel source) {
    return new GraphQLArticleChainingFeedUnit(source);
  }

  /**
   * Slots start out null for the caller to fill, and a negative size throws
   * NegativeArraySizeException.
   */
  public GraphQLArticleChainingFeedUnit[] newModelArray(int size) {
    return new GraphQLArticleChainingFeedUnit[size];
  }
}
