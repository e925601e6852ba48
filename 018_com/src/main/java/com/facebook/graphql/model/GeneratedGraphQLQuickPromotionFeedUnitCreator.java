/*
 * Serves as the Parcelable.Creator behind CREATOR. createFromParcel and newArray forward to typed
 * helpers that build a GraphQLQuickPromotionFeedUnit from a Parcel or allocate an array of that
 * type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLQuickPromotionFeedUnitCreator implements  Parcelable.Creator  {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return createArray(size);
  }

  public GraphQLQuickPromotionFeedUnit readFromParcel(Parcel parcel) {
      return new GraphQLQuickPromotionFeedUnit(parcel);
    }

  public GraphQLQuickPromotionFeedUnit[] createArray(int size) {
    return new GraphQLQuickPromotionFeedUnit[size];
  }
}
