/*
 * Builds GraphQLRecommendedApplicationsFeedUnitItem objects for Android parcels: createFromParcel
 * hands the parcel to that model's Parcel constructor, and newArray makes a typed array of nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLRecommendedApplicationsFeedUnitItem$1 implements Parcelable.Creator {
  @Override
  public GraphQLRecommendedApplicationsFeedUnitItem createFromParcel(Parcel source) {
    return new GraphQLRecommendedApplicationsFeedUnitItem(source);
  }

  @Override
  public GraphQLRecommendedApplicationsFeedUnitItem[] newArray(int size) {
    return new GraphQLRecommendedApplicationsFeedUnitItem[size];
  }
}
