/*
 * Supplies the Parcelable.Creator behind GeneratedGraphQLTrendingGamesSummaryFeedUnitItem.CREATOR:
 * it rebuilds an item by passing the Parcel to the GraphQLTrendingGamesSummaryFeedUnitItem
 * constructor, and it makes typed arrays of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTrendingGamesSummaryFeedUnitItem$1 implements Parcelable.Creator<GraphQLTrendingGamesSummaryFeedUnitItem> {
  @Override
  public GraphQLTrendingGamesSummaryFeedUnitItem createFromParcel(Parcel source) {
    return new GraphQLTrendingGamesSummaryFeedUnitItem(source);
  }

  @Override
  public GraphQLTrendingGamesSummaryFeedUnitItem[] newArray(int size) {
    return new GraphQLTrendingGamesSummaryFeedUnitItem[size];
  }
}
