/*
 * Android uses this creator to rebuild GraphQLSocialWifiFeedUnitItem objects from a Parcel through
 * their Parcel constructor, and to allocate typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSocialWifiFeedUnitItem$1 implements Parcelable.Creator<GraphQLSocialWifiFeedUnitItem> {
  GeneratedGraphQLSocialWifiFeedUnitItem$1() {}
  
  @Override
  public GraphQLSocialWifiFeedUnitItem createFromParcel(Parcel source) {
    return new GraphQLSocialWifiFeedUnitItem(source);
  }
  
  @Override
  public GraphQLSocialWifiFeedUnitItem[] newArray(int size) {
    return new GraphQLSocialWifiFeedUnitItem[size];
  }
}
