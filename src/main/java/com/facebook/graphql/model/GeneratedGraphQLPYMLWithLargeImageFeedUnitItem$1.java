/*
 * Android reaches this creator through the item model's CREATOR field. It uses createFromParcel to
 * rebuild a GraphQLPYMLWithLargeImageFeedUnitItem from parcel data and newArray to allocate arrays
 * of that type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPYMLWithLargeImageFeedUnitItem through its Parcel constructor.
 */
final class GeneratedGraphQLPYMLWithLargeImageFeedUnitItem$1 implements Parcelable.Creator<GraphQLPYMLWithLargeImageFeedUnitItem> {
  @Override
  public GraphQLPYMLWithLargeImageFeedUnitItem createFromParcel(Parcel source) {
    return new GraphQLPYMLWithLargeImageFeedUnitItem(source);
  }

  @Override
  public GraphQLPYMLWithLargeImageFeedUnitItem[] newArray(int size) {
    return new GraphQLPYMLWithLargeImageFeedUnitItem[size];
  }
}
