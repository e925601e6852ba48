/*
 * Creator that the CREATOR field of GeneratedGraphQLPromotionInfoTargetingDescriptionConnection
 * holds; createFromParcel reads nothing itself, and newArray returns an array whose every slot is
 * null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPromotionInfoTargetingDescriptionConnection through its Parcel constructor.
 */
final class GeneratedGraphQLPromotionInfoTargetingDescriptionConnection$1 implements Parcelable.Creator<GraphQLPromotionInfoTargetingDescriptionConnection> {
  @Override
  public GraphQLPromotionInfoTargetingDescriptionConnection createFromParcel(Parcel source) {
    return new GraphQLPromotionInfoTargetingDescriptionConnection(source);
  }

  @Override
  public GraphQLPromotionInfoTargetingDescriptionConnection[] newArray(int size) {
    return new GraphQLPromotionInfoTargetingDescriptionConnection[size];
  }
}
