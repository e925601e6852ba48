/*
 * Serves as the Parcelable creator behind GeneratedGraphQLGiftRecommendation.CREATOR. The untyped
 * createFromParcel and newArray forward to fromParcel and newTypedArray, which return
 * GraphQLGiftRecommendation values.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLGiftRecommendation$1 implements Parcelable.Creator
{
  GeneratedGraphQLGiftRecommendation$1()
  {
  }

  public Object createFromParcel(Parcel in)
  {
    return fromParcel(in);
  }

  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public GraphQLGiftRecommendation fromParcel(Parcel parcel)
  {
    return new GraphQLGiftRecommendation(parcel);
  }

  public GraphQLGiftRecommendation[] newTypedArray(int size) {
    return new GraphQLGiftRecommendation[size];
  }
}
