package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator named by GeneratedGraphQLPagePostPromotionInfo. The model it makes is
 * GraphQLPagePostPromotionInfo, which reads itself through its own creator.
 */
final class GeneratedGraphQLPagePostPromotionInfo$1 implements Parcelable.Creator<GraphQLPagePostPromotionInfo> {
  @Override
  public GraphQLPagePostPromotionInfo createFromParcel(Parcel source) {
    return GraphQLPagePostPromotionInfo.CREATOR.createFromParcel(source);
  }

  @Override
  public GraphQLPagePostPromotionInfo[] newArray(int size) {
    return new GraphQLPagePostPromotionInfo[size];
  }
}
