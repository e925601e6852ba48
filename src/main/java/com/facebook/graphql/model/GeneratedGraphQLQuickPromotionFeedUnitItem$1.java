/*
 * Creator held by GeneratedGraphQLQuickPromotionFeedUnitItem's CREATOR field; the whole Parcel
 * goes to the model's constructor, and newArray only allocates null slots without creating models.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLQuickPromotionFeedUnitItem through its Parcel constructor.
 */
final class GeneratedGraphQLQuickPromotionFeedUnitItem$1 implements Parcelable.Creator<GraphQLQuickPromotionFeedUnitItem> {
  @Override
  public GraphQLQuickPromotionFeedUnitItem createFromParcel(Parcel source) {
    return new GraphQLQuickPromotionFeedUnitItem(source);
  }

  @Override
  public GraphQLQuickPromotionFeedUnitItem[] newArray(int size) {
    return new GraphQLQuickPromotionFeedUnitItem[size];
  }
}
