package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GraphQLPagePostPromotionInfo parcels.
 */
final class GeneratedGraphQLPagePostPromotionInfo$1 implements Parcelable.Creator<GraphQLPagePostPromotionInfo> {
  @Override
  public GraphQLPagePostPromotionInfo createFromParcel(Parcel source) {
    return new GraphQLPagePostPromotionInfo(source);
  }

  @Override
  public GraphQLPagePostPromotionInfo[] newArray(int size) {
    return new GraphQLPagePostPromotionInfo[size];
  }
}
