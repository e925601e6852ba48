/*
 * Android Parcelable creator for GraphQLSocialWifiFeedUnitItem: createFromParcel and newArray
 * forward to create and createArray, which call the subclass's Parcel constructor and allocate an
 * array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSocialWifiFeedUnitItem$1 implements Parcelable.Creator<GraphQLSocialWifiFeedUnitItem> {
  public final GraphQLSocialWifiFeedUnitItem createFromParcel(Parcel parcel) {
    return create(parcel);
  }
  public final GraphQLSocialWifiFeedUnitItem[] newArray(int size) {
    return createArray(size);
  }
  public GraphQLSocialWifiFeedUnitItem create(Parcel parcel) {
    return new GraphQLSocialWifiFeedUnitItem(parcel);
  }
  public GraphQLSocialWifiFeedUnitItem[] createArray(int size) {
    return new GraphQLSocialWifiFeedUnitItem[size];
  }
}
